/*
 * Writes the details of editor templates into "plantilla_detalle" through one shared, lazily
 * created instance. mGuardar inserts each detail with conflict replacement and counts the
 * successful ones, while mEliminarTodo clears the table first so old details do not survive a
 * refresh.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPlantillaDetalle;

/**
 * Tabla plantilla_detalle: los detalles que trae cada plantilla del editor; se reemplaza completa.
 */
public class MPlantillaDetalle {
    private static final String TABLA = "plantilla_detalle";
    private static MPlantillaDetalle instance;
    private final SQLiteDatabase db;

    private MPlantillaDetalle(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MPlantillaDetalle getInstance(Context context) {
        if (instance == null) instance = new MPlantillaDetalle(context);
        return instance;
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjPlantillaDetalle> lstDetalles) {
        long lTotal = 0;
        for (ObjPlantillaDetalle o : lstDetalles) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("iPla", o.iPla);
            cv.put("iTCD", o.iTCD);
            cv.put("iTDD", o.iTDD);
            cv.put("sNombre", o.sNombre);
            // A failed insert returns -1 and is not counted; there is no transaction, so inserts
            // made before a failure stay saved.
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    public void mEliminarTodo() {
        // A null where clause deletes every row.
        db.delete(TABLA, null, null);
    }
}
