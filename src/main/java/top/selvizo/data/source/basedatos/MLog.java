/*
 * Keeps a capped log in the log table. Every save path builds or receives an ObjLog and ends in
 * mGuardar(ObjLog), which inserts the row and then trims the table by rowid. mConsultar reads rows
 * back newest first, and mEliminarTodo clears them. The database handle is fetched once from
 * BaseDatos when the singleton is built.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.ui.ObjConstante;

/**
 * Tabla log: mensajes (iTipo 1) y excepciones (iTipo 2) de la aplicación. Solo conserva los
 * ObjConstante.LIMITE_LOG renglones más recientes.
 */
public class MLog {
    private static final String TABLA = "log";
    /**
     * rowid is not listed, so mConsultar sorts by it but the returned ObjLog objects do not carry
     * it; the getInt/getString indexes follow this order.
     */
    private static final String[] COLUMNAS = {"iTipo", "sClase", "sMetodo", "sDescripcion", "sContenido"};
    private static MLog instance;
    private final SQLiteDatabase db;

    private MLog(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MLog getInstance(Context context) {
        if (instance == null) instance = new MLog(context);
        return instance;
    }

    /**
     * Guarda el renglón y borra los más antiguos que pasen del límite.
     */
    public void mGuardar(ObjLog oLog) {
        ContentValues cv = new ContentValues();
        cv.put("iTipo", oLog.iTipo);
        cv.put("sClase", oLog.sClase);
        cv.put("sMetodo", oLog.sMetodo);
        cv.put("sDescripcion", oLog.sDescripcion);
        cv.put("sContenido", oLog.sContenido);
        db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        // The trim runs after the insert so the new row counts among the kept ones: with a limit
        // of 3 and rowids 1 to 4, the subquery keeps 4, 3 and 2 and row 1 is deleted. The two
        // statements run without a transaction, and the delete runs whether or not the insert
        // succeeded.
        db.delete(TABLA, "rowid NOT IN (SELECT rowid FROM log ORDER BY rowid DESC LIMIT ?)",
                new String[]{String.valueOf(ObjConstante.LIMITE_LOG)});
    }

    /** Mensaje (iTipo 1). */
    public void mGuardar(String sClase, String sMetodo, String sDescripcion, String sContenido) {
        mGuardar(ObjConstante.LOG_MENSAJE, sClase, sMetodo, sDescripcion, sContenido);
    }

    /** Excepción (iTipo 2). */
    public void mGuardarExcepcion(String sClase, String sMetodo, String sDescripcion, String sContenido) {
        mGuardar(ObjConstante.LOG_EXCEPCION, sClase, sMetodo, sDescripcion, sContenido);
    }

    /** Mensaje de la clase sClase. */
    public void mLog(String sClase, String sDescripcion) {
        // The short forms store an empty string, not null, in sMetodo and sContenido.
        mGuardar(ObjConstante.LOG_MENSAJE, sClase, "", sDescripcion, "");
    }

    /** Excepción de la clase sClase. */
    public void mLogExcepcion(String sClase, String sDescripcion) {
        mGuardar(ObjConstante.LOG_EXCEPCION, sClase, "", sDescripcion, "");
    }

    /** Todos los renglones, el más reciente primero. */
    public ArrayList<ObjLog> mConsultar() {
        ArrayList<ObjLog> lstLogs = new ArrayList<>();
        try (Cursor c = db.query(TABLA, COLUMNAS, null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                ObjLog oLog = new ObjLog();
                oLog.iTipo = c.getInt(0);
                oLog.sClase = c.getString(1);
                oLog.sMetodo = c.getString(2);
                oLog.sDescripcion = c.getString(3);
                oLog.sContenido = c.getString(4);
                lstLogs.add(oLog);
            }
        }
        return lstLogs;
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }

    /**
     * The public overloads differ only in the type code they pass; this one copies the fields into
     * a new ObjLog and hands it to the single insert-and-trim path.
     */
    private void mGuardar(int iTipo, String sClase, String sMetodo, String sDescripcion, String sContenido) {
        ObjLog oLog = new ObjLog();
        oLog.iTipo = iTipo;
        oLog.sClase = sClase;
        oLog.sMetodo = sMetodo;
        oLog.sDescripcion = sDescripcion;
        oLog.sContenido = sContenido;
        mGuardar(oLog);
    }
}
