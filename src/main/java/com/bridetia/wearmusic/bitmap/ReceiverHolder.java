/*
 * A component that only holds a broadcast receiver, its command listener and a registered flag
 * that starts false.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class ReceiverHolder extends Component {
	public BroadcastReceiver receiver;
	public CommandListener commandListener;
	public boolean registered = false;

	public ReceiverHolder(Context ctx) {
		super(ctx);
	}
}
