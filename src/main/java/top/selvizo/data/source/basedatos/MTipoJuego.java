/*
 * Stores game types in "tipo_juego" through one shared instance bound to the BaseDatos database.
 * mConsultarPorId reads one type by iId, mGuardar inserts a list with conflict replacement and
 * counts what was saved, and mEliminarTodo empties the table before a new list is stored.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjTipoJuego;

/**
 * Tabla tipo_juego: los tipos de juego del perfil sincronizado; Sincronizar la reemplaza completa.
 */
public class MTipoJuego {
    private static final String TABLA = "tipo_juego";
    /**
     * The order of this array fixes the cursor indices 0..5 used in mConsultarPorId, so adding a
     * column means changing both.
     */
    private static final String[] COLUMNAS = {"iId", "iTDe", "sPregunta", "sOpciones", "sDificultad", "sDescripcion"};
    private static MTipoJuego instance;
    private final SQLiteDatabase db;

    private MTipoJuego(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MTipoJuego getInstance(Context context) {
        if (instance == null) instance = new MTipoJuego(context);
        return instance;
    }

    /** El tipo de juego iId; uno vacío (iId 0) si no existe. */
    public ObjTipoJuego mConsultarPorId(int iId) {
        // The object is built before the query, so a missing id returns it with default values
        // (iId 0 and null text) rather than null.
        ObjTipoJuego o = new ObjTipoJuego();
        try (Cursor c = db.query(TABLA, COLUMNAS, "iId = ?", new String[]{String.valueOf(iId)}, null, null, null)) {
            // Only the first matching row is read.
            if (c.moveToFirst()) {
                o.iId = c.getInt(0);
                o.iTDe = c.getInt(1);
                o.sPregunta = c.getString(2);
                o.sOpciones = c.getString(3);
                o.sDificultad = c.getString(4);
                o.sDescripcion = c.getString(5);
            }
        }
        return o;
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjTipoJuego> lstTipos) {
        long lTotal = 0;
        for (ObjTipoJuego o : lstTipos) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("iTDe", o.iTDe);
            cv.put("sPregunta", o.sPregunta);
            cv.put("sOpciones", o.sOpciones);
            cv.put("sDificultad", o.sDificultad);
            cv.put("sDescripcion", o.sDescripcion);
            // The -1 that marks a failed insert is not counted; rows saved earlier in the loop
            // stay, because the inserts run without a transaction.
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    public void mEliminarTodo() {
        // The null filter removes all rows.
        db.delete(TABLA, null, null);
    }
}
