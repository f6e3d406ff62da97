package top.selvizo.ui._06_notificacion;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui._01_bienvenida.Bienvenida;

/**
 * Servicio que llama el cliente de FCM: guarda el id de registro y avisa a Contenido con las
 * difusiones locales que escucha ("registrationComplete" y "pushNotification").
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String sToken) {
        super.onNewToken(sToken);
        // Contenido lee el id en displayFirebaseRegId y se suscribe al tema "global".
        getApplicationContext().getSharedPreferences(ObjConstante.SHARED_PREF, 0).edit().putString("regId", sToken).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ObjConstante.REGISTRATION_COMPLETE));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // El texto llega en el dato "message"; Contenido lo muestra y la notificacion abre la app.
        String sMensaje = remoteMessage.getData().get("message");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ObjConstante.PUSH_NOTIFICATION).putExtra("message", sMensaje));
        NotificationUtils.showNotificationMessage(getApplicationContext(), getString(R.string.app_name), sMensaje, new Intent(this, Bienvenida.class));
    }
}
