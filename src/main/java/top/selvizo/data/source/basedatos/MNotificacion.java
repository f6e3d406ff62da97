/*
 * Reads and writes notificacion rows for one user in one profile. It keeps only the application
 * Context and asks BaseDatos for the database on every call. The list save wraps calls to the
 * single-row mGuardar in a transaction, and mEliminarPerfil removes a profile's rows for every
 * user.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjNotificacion;

/**
 * Tabla notificacion: avisos del usuario en el perfil.
 */
public class MNotificacion {
    private static final String TABLA = "notificacion";
    private static MNotificacion instance;
    private final Context context;

    private MNotificacion(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MNotificacion getInstance(Context context) {
        if (instance == null) {
            instance = new MNotificacion(context);
        }
        return instance;
    }

    /** Las notificaciones del usuario en el perfil, la mas reciente primero. */
    public ArrayList<ObjNotificacion> mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        ArrayList<ObjNotificacion> lst = new ArrayList<>();
        // The null column list selects every column, so the indexes below rely on the table's own
        // column order starting iPer, iUsu, iTNo, sNombre, sDescripcion; a different order would
        // put values in the wrong fields.
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, "iUsu = ? AND iPer = ?",
                new String[]{String.valueOf(iUsu), String.valueOf(iPer)}, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                ObjNotificacion o = new ObjNotificacion();
                o.iPer = c.getInt(0);
                o.iUsu = c.getInt(1);
                o.iTNo = c.getInt(2);
                o.sNombre = c.getString(3);
                o.sDescripcion = c.getString(4);
                lst.add(o);
            }
        }
        return lst;
    }

    public void mEliminarPerfil(int iPer) {
        // Only iPer is filtered, so notifications of all users in that profile are removed.
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Agrega la notificación. Devuelve el id del renglón. */
    public long mGuardar(ObjNotificacion oNotificacion) {
        ContentValues v = new ContentValues();
        v.put("iPer", oNotificacion.iPer);
        v.put("iUsu", oNotificacion.iUsu);
        v.put("iTNo", oNotificacion.iTNo);
        v.put("sNombre", oNotificacion.sNombre);
        v.put("sDescripcion", oNotificacion.sDescripcion);
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjNotificacion> lstNotificaciones) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjNotificacion oNotificacion : lstNotificaciones) {
                // A failed insert returns -1 and is not counted but does not throw, so the
                // transaction still commits the others; three rows with one failure gives 2. Only
                // an exception skips setTransactionSuccessful and makes endTransaction roll the
                // batch back.
                iGuardados += mGuardar(oNotificacion) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }
}
