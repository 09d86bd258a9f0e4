// Stand-in for OkHttp's OkHttpClient.Builder (obfuscated name ye.w_2): hands on to the real OkHttp.
package ye;

import okhttp3.OkHttpClient;

public final class w_2 {
    public final OkHttpClient.Builder a = new OkHttpClient.Builder();
}
