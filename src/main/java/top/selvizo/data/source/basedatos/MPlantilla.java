/*
 * Keeps the editor templates in the "plantilla" table through one shared instance that holds the
 * database from BaseDatos. mConsultar returns every row, mGuardar inserts a list with conflict
 * replacement, and mEliminarTodo empties the table, so a full refresh is mEliminarTodo followed by
 * mGuardar.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPlantilla;

/**
 * Tabla plantilla: las plantillas del editor; se reemplaza completa con la lista del servidor.
 */
public class MPlantilla {
    private static final String TABLA = "plantilla";
    /**
     * Created on the first getInstance call and reused afterwards, so later calls ignore the
     * context they pass.
     */
    private static MPlantilla instance;
    private final SQLiteDatabase db;

    private MPlantilla(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MPlantilla getInstance(Context context) {
        if (instance == null) instance = new MPlantilla(context);
        return instance;
    }

    /** Todas las plantillas. */
    public ArrayList<ObjPlantilla> mConsultar() {
        ArrayList<ObjPlantilla> lstPlantillas = new ArrayList<>();
        // The listed columns fix the cursor indices 0..2 read below, and rows come sorted by iId;
        // an empty table yields an empty list, not null.
        try (Cursor c = db.query(TABLA, new String[]{"iId", "sNombre", "sDescripcion"}, null, null, null, null, "iId")) {
            while (c.moveToNext()) {
                ObjPlantilla o = new ObjPlantilla();
                o.iId = c.getInt(0);
                o.sNombre = c.getString(1);
                o.sDescripcion = c.getString(2);
                lstPlantillas.add(o);
            }
        }
        return lstPlantillas;
    }

    /** Guarda la lista; devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjPlantilla> lstPlantillas) {
        long lTotal = 0;
        for (ObjPlantilla o : lstPlantillas) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("sNombre", o.sNombre);
            cv.put("sDescripcion", o.sDescripcion);
            // Each failed insert returns -1 and is left out of the count; two entries that clash
            // on a unique key both count but leave one row.
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }
}
