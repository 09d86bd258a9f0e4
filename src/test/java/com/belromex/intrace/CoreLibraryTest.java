/*
 * Exercises lower-level helpers the app builds on, each in its own Robolectric test: token claim
 * parsing, codec and TLS socket matching in AppController, deletion next to emoji spans, the
 * heartbeat store's cap and drain, the in-app review flow, and the install referrer proxy. The
 * review and referrer tests pass in Binder subclasses whose onTransact reads the request parcel in
 * the order the client writes it and answers in the layout the client reads. The review test also
 * runs the main screen's start-up and polls the looper until the review result has been launched.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.*;
import android.media.MediaFormat;
import android.os.*;
import android.text.*;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.emoji2.text.EmojiSpan;

import app.core.*;
import app.referrer.InstallReferrerServiceProxy;

import com.belromex.intrace.ui.MainActivity;

import config.Config;

import java.util.*;

import javax.net.ssl.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CoreLibraryTest {

    /**
     * Used as the Context for views, the heartbeat store, the package manager shadow and service
     * binding in the tests below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void controllerClaimsCodecAndSocket() throws Exception {
        final String claims = "{\"iat\":1000,\"exp\":4600}";
        // The token is a header, a dot, then the Base64-encoded claims; parseToken accepts it even
        // without a third segment, while an empty string throws IllegalArgumentException.
        assertNotNull(AppController.parseToken("h." + Base64.encodeToString(claims.getBytes(), 11)));
        assertThrows(IllegalArgumentException.class, () -> AppController.parseToken(""));
        // Config.toMap turns the claims into a map, and getLongClaim reads exp out of it as a
        // long, 4600.
        assertEquals(4600L, AppController.getLongClaim("exp", Config.toMap(new JSONObject(claims))));
        // The decoder name handed in through d2.l_2 is expected back from the returned object's a
        // field.
        final a2.u_2 codec = (a2.u_2) new AppController().e(new d2.i(new d2.l_2("c2.android.aac.decoder"),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), null, null));
        assertEquals("c2.android.aac.decoder", codec.a.getName());

        // Passing null for key managers, trust managers and randomness makes init use the
        // defaults, so an unconnected SSLSocket can be created without any network.
        final SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        tls.init(null, null, null);
        final SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket();
        // A fresh AppController does not match an arbitrary socket, while the one create(socket)
        // returns matches that same socket.
        assertFalse(new AppController().matchesSocket(socket));
        assertTrue(new AppController().create(socket).matchesSocket(socket));
    }

    @Test
    public void deletingBesideAnEmojiDeletesAllOfIt() {
        final f1.b_2 in = new f1.b_2(new BaseInputConnection(new View(app), false));
        // The emoji's surrogate pair sits at indices 2 and 3, and a lone low surrogate at index 6;
        // the span covers exactly the pair.
        final SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00cd\uDE00");
        text.setSpan(new EmojiSpan(), 2, 4, 0);
        Selection.setSelection(text, 5);
        // One character before the cursor at 5 is only c at index 4, which no span covers, so
        // nothing changes and false comes back.
        assertFalse(AppController.deleteEmojiSpansAround(in, text, 1, 0, true));
        assertFalse(AppController.deleteEmojiSpansAround(in, text, 0, 2, true)); // cut surrogate pair
        // Two before the cursor reach index 3, inside the span 2..4, so the deletion widens to the
        // whole emoji: indices 2 to 5 go, leaving ab, d and the lone surrogate.
        assertTrue(AppController.deleteEmojiSpansAround(in, text, 2, 0, false));
        assertEquals("abd\uDE00", text.toString());
    }

    @Test
    public void heartBeatsStayUnder30AndDrainAllButToday() throws InterruptedException {
        final HeartBeatStore store = new HeartBeatStore(app, "app");
        final b1.e_2 ua = new b1.e_2("ua");
        // Thirty day strings, all stored under agent ua.
        for (int day = 11; day <= 40; day++) {
            store.storage.a(new HeartBeatTagUpdater(store, "2024-01-" + day, "ua", ua));
        }
        // The last day again under another agent moves; today's beat evicts one more, is not drained.
        store.storage.a(new HeartBeatTagUpdater(store, "2024-01-40", "ua2", new b1.e_2("ua2")));
        // Thirty days went in but the count is 29, so the store evicted to stay under 30, and
        // moving the last day to ua2 added no entry.
        assertEquals(29L, store.storage.b().a().get(HeartBeatStore.COUNT_KEY));
        // Today's date is formatted by the store itself, so it matches what the drain treats as
        // today.
        store.storage.a(new HeartBeatTagUpdater(store, store.formatDate(System.currentTimeMillis()), "ua3",
                new b1.e_2("ua3")));
        final List<HeartBeatInfo> drained = store.drainStoredHeartBeats();
        // Only ua and ua2 come out, because ua3 holds nothing but today's beat, which is kept
        // back.
        assertEquals(2, drained.size());
        // 29 stored days less today's leaves 28 across the two agents.
        assertEquals(28, drained.get(0).dates.size() + drained.get(1).dates.size());
        assertNotNull(store.storage.b().a().get(HeartBeatStore.GLOBAL_KEY));
    }

    @Test
    public void inAppReviewGoesThroughThePlayStoreService() throws Exception {
        // Each package is registered with FLAG_SYSTEM in the package manager shadow before the
        // review flow starts.
        for (String name : new String[] {"com.android.vending", "com.google.android.gms"}) {
            final PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        final String service = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
        // Its IntentSender is what the main screen must launch once the service answers.
        final PendingIntent confirmation = PendingIntent.getActivity(app, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        final Bundle flow = new Bundle();
        flow.putParcelable("confirmation_intent", confirmation);
        // Any bind to the review action in the store package receives this Binder, with no
        // component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
                null, new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        // The request is read in the order the client writes it: interface token,
                        // a string, an int and a Bundle, then the callback binder.
                        data.enforceInterface(service);
                        data.readString();
                        data.readInt();
                        data.readBundle();
                        // The answer carries the callback's interface token, a 1 ahead of the
                        // Bundle, then the flow Bundle holding the confirmation intent.
                        final Parcel answer = Parcel.obtain();
                        answer.writeInterfaceToken(service + "Callback");
                        answer.writeInt(1);
                        flow.writeToParcel(answer, 0);
                        // The answer goes to the binder the client passed in, and that call's
                        // result becomes this transaction's result.
                        return data.readStrongBinder().transact(2, answer, null, 0);
                    }
                });
        // Onboarding done, a saved rating of 5 and a rate counter of 3 are what lead start-up into
        // the review request.
        Prefs.getInstance().preferences.edit().putFloat("savedRating", 5f).apply();
        Prefs.putBoolean("boarding", true);
        Prefs.putInt(3, "rateCounter");
        final MainActivity main = AppStart.main().get();
        // Polls until offerRate is set and the connection has been unbound, idling the looper each
        // round; 500 rounds of 10 ms give about five seconds before failing.
        for (int i = 0; !Prefs.getBoolean("offerRate") || shadowOf(app).getUnboundServiceConnections().isEmpty(); i++) {
            assertTrue("in time", i < 500);
            Thread.sleep(10);
            AppStart.idle();
        }
        // The confirmation intent from the answer is the one the main screen launched for a
        // result.
        assertEquals(confirmation.getIntentSender(), shadowOf(main).getLastIntentSenderRequest().intentSender);
    }

    @Test
    public void installReferrerIsAskedOverTheBinder() throws Exception {
        final Bundle request = new Bundle();
        request.putString("package_name", "com.belromex.intrace");
        // The Binder checks the interface token, skips the int before the Bundle, and copies the
        // request Bundle into the reply after the no-exception header and a 1, so the proxy
        // returns a Bundle equal to the request.
        final Bundle answer = new InstallReferrerServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                data.readInt();
                reply.writeNoException();
                reply.writeInt(1);
                Bundle.CREATOR.createFromParcel(data).writeToParcel(reply, 0);
                return true;
            }
        }).requestInstallReferrer(request);
        assertEquals("com.belromex.intrace", answer.getString("package_name"));
    }
}
