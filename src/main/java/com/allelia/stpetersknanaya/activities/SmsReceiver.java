package com.allelia.stpetersknanaya.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.allelia.stpetersknanaya.model.SmsChanged;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts each incoming SMS as an SmsChanged event, so the sign-in screen can read the OTP.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            EventBus.getDefault().post(new SmsChanged(message.getMessageBody(), message.getOriginatingAddress()));
        }
    }
}
