package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuarioLogro;

/**
 * Tabla usuario_logro: los logros obtenidos por el usuario en cada perfil; Sincronizar reemplaza los del perfil.
 */
public class MUsuarioLogro {
    private static final String TABLA = "usuario_logro";
    private static MUsuarioLogro instance;
    private final SQLiteDatabase db;

    private MUsuarioLogro(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MUsuarioLogro getInstance(Context context) {
        if (instance == null) instance = new MUsuarioLogro(context);
        return instance;
    }

    /** Los logros del usuario iUsu en el perfil iPer. */
    public ArrayList<ObjUsuarioLogro> mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        ArrayList<ObjUsuarioLogro> lstLogros = new ArrayList<>();
        try (Cursor c = db.query(TABLA, new String[]{"iUsu", "iPer", "iLog"}, "iUsu = ? AND iPer = ?",
                new String[]{String.valueOf(iUsu), String.valueOf(iPer)}, null, null, "iLog")) {
            while (c.moveToNext()) {
                ObjUsuarioLogro o = new ObjUsuarioLogro();
                o.iUsu = c.getInt(0);
                o.iPer = c.getInt(1);
                o.iLog = c.getInt(2);
                lstLogros.add(o);
            }
        }
        return lstLogros;
    }

    /** Guarda el logro obtenido (una sola vez por usuario, perfil y logro). Devuelve el rowid o -1. */
    public long mGuardar(ObjUsuarioLogro oLogro) {
        ContentValues cv = new ContentValues();
        cv.put("iUsu", oLogro.iUsu);
        cv.put("iPer", oLogro.iPer);
        cv.put("iLog", oLogro.iLog);
        return db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjUsuarioLogro> lstLogros) {
        long lTotal = 0;
        for (ObjUsuarioLogro oLogro : lstLogros) if (mGuardar(oLogro) != -1) lTotal++;
        return lTotal;
    }

    /** Borra los logros del perfil iPer. */
    public void mEliminarPerfil(int iPer) {
        db.delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }
}
