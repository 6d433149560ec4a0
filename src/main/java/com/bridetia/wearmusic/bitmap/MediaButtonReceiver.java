/*
 * Turns headset media keys and Bluetooth adapter and link events into one app-internal broadcast
 * with the action 蓝牙耳机监听. The broadcast is limited to this package by setPackage and carries an
 * integer command in its ID extra, which HeadsetReceiver passes to its holder's command listener.
 * Media keys map to 1 play, 2 pause, 3 next and 4 previous. A device link connecting or dropping
 * maps to 5 and 6, and the adapter turning off or on maps to 7 and 8.
 */
package com.bridetia.wearmusic.bitmap;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // One outgoing intent serves both blocks. A media-button intent matches none of the cases
        // in the second switch, so each call sends at most one broadcast.
        Intent intent1 = new Intent();
        //蓝牙/线控监听
        if (action != null && TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (keyEvent != null) {
                // Only key-down events are acted on, so a press and its release send one command
                // rather than two.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyEvent.getKeyCode()) {
                        // Every case fills the same action, package and constant content extra;
                        // only the ID tells the listener which command was sent.
                        case KeyEvent.KEYCODE_MEDIA_NEXT: {
                            intent1.setAction("蓝牙耳机监听");
                            intent1.setPackage(context.getPackageName());
                            intent1.putExtra("ID", 3);
                            intent1.putExtra("content","广播内容");
                            context.sendBroadcast(intent1);
                            break;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                            intent1.setAction("蓝牙耳机监听");
                            intent1.setPackage(context.getPackageName());
                            intent1.putExtra("ID", 4);
                            intent1.putExtra("content","广播内容");
                            context.sendBroadcast(intent1);
                            break;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PLAY: {
                            intent1.setAction("蓝牙耳机监听");
                            intent1.setPackage(context.getPackageName());
                            intent1.putExtra("ID", 1);
                            intent1.putExtra("content","广播内容");
                            context.sendBroadcast(intent1);
                            break;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                            intent1.setAction("蓝牙耳机监听");
                            intent1.setPackage(context.getPackageName());
                            intent1.putExtra("ID", 2);
                            intent1.putExtra("content","广播内容");
                            context.sendBroadcast(intent1);
                            break;
                        }
                    }
                }
            }
        }

        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing state extra reads as 0, which matches neither STATE_ON nor STATE_OFF.
                // The turning-on and turning-off states also send nothing.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_ON: {
                        intent1.setAction("蓝牙耳机监听");
                        intent1.setPackage(context.getPackageName());
                        intent1.putExtra("ID", 8);
                        intent1.putExtra("content","广播内容");
                        context.sendBroadcast(intent1);
                        break;
                    }
                    case BluetoothAdapter.STATE_OFF: {
                        intent1.setAction("蓝牙耳机监听");
                        intent1.setPackage(context.getPackageName());
                        intent1.putExtra("ID", 7);
                        intent1.putExtra("content","广播内容");
                        context.sendBroadcast(intent1);
                        break;
                    }
                }
                break;

            // ACL connected and disconnected fire for any remote Bluetooth device link, not only
            // headsets.
            case BluetoothDevice.ACTION_ACL_CONNECTED: {
                intent1.setAction("蓝牙耳机监听");
                intent1.setPackage(context.getPackageName());
                intent1.putExtra("ID", 5);
                intent1.putExtra("content","广播内容");
                context.sendBroadcast(intent1);
                break;
            }
            case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                intent1.setAction("蓝牙耳机监听");
                intent1.setPackage(context.getPackageName());
                intent1.putExtra("ID", 6);
                intent1.putExtra("content","广播内容");
                context.sendBroadcast(intent1);
                break;
            }

            default:
                break;
        }
    }
}
