package top.selvizo.ui._06_notificacion;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;

/**
 * Utilidades de las notificaciones push de la aplicacion.
 */
public class NotificationUtils {

    /**
     * Quita de la barra de estado todas las notificaciones que publico la aplicacion; Contenido
     * lo llama al volver al frente.
     */
    public static void clearNotifications(Context context) {
        NotificationManager oManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        oManager.cancelAll();
    }

    /**
     * Publica un mensaje push en el canal de la app (Bienvenida lo crea); al tocarlo abre el intent.
     */
    public static void showNotificationMessage(Context context, String sTitulo, String sMensaje, Intent intent) {
        PendingIntent piAbrir = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager oManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        oManager.notify(ObjConstante.NOTIFICATION_ID, new NotificationCompat.Builder(context, ObjConstante.CHANNEL_ID)
                .setSmallIcon(R.drawable.i_notificacion).setContentTitle(sTitulo).setContentText(sMensaje)
                .setContentIntent(piAbrir).setAutoCancel(true).build());
    }
}
