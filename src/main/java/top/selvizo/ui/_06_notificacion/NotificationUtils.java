package top.selvizo.ui._06_notificacion;

import android.app.NotificationManager;
import android.content.Context;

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
}
