/*
 * Stores achievements in the logro table through one database handle taken from BaseDatos when the
 * singleton is built. mConsultarPorTipo filters by type and maps rows to ObjLogro by column
 * position, mGuardar upserts a list row by row, and mEliminarTodo empties the table.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjLogro;

/**
 * Tabla logro: los logros de la aplicación; Actualizar la reemplaza completa.
 */
public class MLogro {
    private static final String TABLA = "logro";
    private static final String[] COLUMNAS = {"iId", "iTLo", "iValor", "sNombre", "sDescripcion"};
    private static MLogro instance;
    private final SQLiteDatabase db;

    private MLogro(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MLogro getInstance(Context context) {
        if (instance == null) instance = new MLogro(context);
        return instance;
    }

    /** Los logros del tipo iTLo (ObjConstante.TLO_*), del valor menor al mayor. */
    public ArrayList<ObjLogro> mConsultarPorTipo(int iTLo) {
        ArrayList<ObjLogro> lstLogros = new ArrayList<>();
        // iId breaks ties between achievements with the same iValor, so their order repeats across
        // calls; the cursor indexes below follow COLUMNAS.
        try (Cursor c = db.query(TABLA, COLUMNAS, "iTLo = ?", new String[]{String.valueOf(iTLo)}, null, null, "iValor, iId")) {
            while (c.moveToNext()) {
                ObjLogro o = new ObjLogro();
                o.iId = c.getInt(0);
                o.iTLo = c.getInt(1);
                o.iValor = c.getInt(2);
                o.sNombre = c.getString(3);
                o.sDescripcion = c.getString(4);
                lstLogros.add(o);
            }
        }
        return lstLogros;
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjLogro> lstLogros) {
        long lTotal = 0;
        for (ObjLogro o : lstLogros) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("iTLo", o.iTLo);
            cv.put("iValor", o.iValor);
            cv.put("sNombre", o.sNombre);
            cv.put("sDescripcion", o.sDescripcion);
            // Each insert stands alone with no transaction; a failure returns -1, is not counted
            // and does not stop the loop, so two saved out of three gives 2.
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }
}
