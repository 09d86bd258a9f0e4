package screen;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.belromex.intrace.R;

import prefs.Prefs;

/**
 * "OK" of the protocol dialog (kind 0): stores the checked protocol as "traceproto", 0 auto,
 * 1 IPv4, 2 IPv6.
 */
public final class TraceProtoClickListener implements DialogInterface.OnClickListener {

    public final RadioGroup group;
    public final int kind;

    public TraceProtoClickListener(final RadioGroup group, final int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final int checked = group.getCheckedRadioButtonId();
        Prefs.putInt(checked == R.id.traceproto_ipv4 ? 1 : checked == R.id.traceproto_ipv6 ? 2 : 0, "traceproto");
    }
}
