package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjTienda;

/**
 * Tabla tienda: los artículos de la tienda comprados por el usuario; Sincronizar reemplaza los del perfil.
 */
public class MTienda {
    private static final String TABLA = "tienda";
    private static MTienda instance;
    private final SQLiteDatabase db;

    private MTienda(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MTienda getInstance(Context context) {
        if (instance == null) instance = new MTienda(context);
        return instance;
    }

    /** La compra del contenido iPCo por el usuario iUsu, o null si no lo ha comprado. */
    public ObjTienda mConsultarPorId(int iUsu, int iPCo) {
        try (Cursor c = db.query(TABLA, new String[]{"iUsu", "iPer", "iPCo", "iTIm"}, "iUsu = ? AND iPCo = ?",
                new String[]{String.valueOf(iUsu), String.valueOf(iPCo)}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            ObjTienda o = new ObjTienda();
            o.iUsu = c.getInt(0);
            o.iPer = c.getInt(1);
            o.iPCo = c.getInt(2);
            o.iTIm = c.getInt(3);
            return o;
        }
    }

    /** Guarda la compra. Devuelve el rowid o -1. */
    public long mGuardar(ObjTienda oTienda) {
        ContentValues cv = new ContentValues();
        cv.put("iUsu", oTienda.iUsu);
        cv.put("iPer", oTienda.iPer);
        cv.put("iPCo", oTienda.iPCo);
        cv.put("iTIm", oTienda.iTIm);
        return db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjTienda> lstTiendas) {
        long lTotal = 0;
        for (ObjTienda oTienda : lstTiendas) if (mGuardar(oTienda) != -1) lTotal++;
        return lTotal;
    }

    /** Borra las compras del perfil iPer. */
    public void mEliminarPerfil(int iPer) {
        db.delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }
}
