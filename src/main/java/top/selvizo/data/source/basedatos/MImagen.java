/*
 * Reads and writes the imagen table through one SQLiteDatabase taken from BaseDatos when the
 * singleton is first built. Both lookups delegate to mLista, which runs a filtered query sorted by
 * iId and maps each row into an ObjImagen. mGuardar upserts rows one at a time and mEliminarTodo
 * empties the table.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjImagen;

/**
 * Tabla imagen: imágenes de la aplicación, de los perfiles y del editor (fondos, marcos, cartas...).
 */
public class MImagen {
    private static final String TABLA = "imagen";
    /**
     * mLista reads these columns by position, so index 0 is iId, 1 is iTIm and 2 is sImagen;
     * reordering them means changing the getInt/getString calls too.
     */
    private static final String[] COLUMNAS = {"iId", "iTIm", "sImagen"};
    private static MImagen instance;
    private final SQLiteDatabase db;

    private MImagen(Context context) {
        db = BaseDatos.getInstance(context);
    }

    /**
     * The Context of the first call builds the instance and its database handle; later calls get
     * the same object and their Context is not used.
     */
    public static synchronized MImagen getInstance(Context context) {
        if (instance == null) instance = new MImagen(context);
        return instance;
    }

    /** La imagen iId, o null si no existe. */
    public ObjImagen mConsultarPorId(int iId) {
        ArrayList<ObjImagen> lstImagenes = mLista("iId = ?", new String[]{String.valueOf(iId)});
        return lstImagenes.isEmpty() ? null : lstImagenes.get(0);
    }

    /** Las imágenes del tipo iTIm. */
    public ArrayList<ObjImagen> mConsultarTipoImagen(int iTIm) {
        return mLista("iTIm = ?", new String[]{String.valueOf(iTIm)});
    }

    /** Guarda la lista (una imagen con el mismo iId se reemplaza); devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjImagen> lstImagenes) {
        long lTotal = 0;
        for (ObjImagen o : lstImagenes) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("iTIm", o.iTIm);
            cv.put("sImagen", o.sImagen);
            // No transaction wraps the loop, so each insert stands alone. A row that fails returns
            // -1, is not counted and does not stop the rest, so three images with one failure
            // gives 2, and an empty list gives 0.
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }

    private ArrayList<ObjImagen> mLista(String sDonde, String[] sArgumentos) {
        ArrayList<ObjImagen> lstImagenes = new ArrayList<>();
        // try-with-resources closes the cursor even if mapping throws; with no matching rows the
        // loop never runs and an empty list is returned.
        try (Cursor c = db.query(TABLA, COLUMNAS, sDonde, sArgumentos, null, null, "iId")) {
            while (c.moveToNext()) {
                ObjImagen o = new ObjImagen();
                o.iId = c.getInt(0);
                o.iTIm = c.getInt(1);
                o.sImagen = c.getString(2);
                lstImagenes.add(o);
            }
        }
        return lstImagenes;
    }
}
