package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.ui.ObjConstante;

/**
 * Tabla publicidad: los anuncios propios de los perfiles; Actualizar la reemplaza completa.
 */
public class MPublicidad {
    private static final String TABLA = "publicidad";
    private static final String[] COLUMNAS = {"iPbl", "iPer", "iTPu", "sNombre", "sDescripcion", "sImagen", "sLink"};
    private static MPublicidad instance;
    private final SQLiteDatabase db;

    private MPublicidad(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MPublicidad getInstance(Context context) {
        if (instance == null) instance = new MPublicidad(context);
        return instance;
    }

    /** Los anuncios del perfil iPer. */
    public ArrayList<ObjPublicidad> mConsultar(int iPer) {
        return mLista("iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /**
     * Los anuncios que muestra el perfil según el alcance iTPA de la aplicación: los suyos (2 y 4), los de
     * todos los perfiles (3 y 5) o ninguno (0 sin publicidad, 1 solo AdMob).
     */
    public ArrayList<ObjPublicidad> mConsultar(int iPer, int iTPA) {
        switch (iTPA) {
            case ObjConstante.PUB_ALCANCE_ADMOB_PERFIL:
            case ObjConstante.PUB_ALCANCE_PERFIL:
                return mConsultar(iPer);
            case ObjConstante.PUB_ALCANCE_ADMOB_PERFIL_TODO:
            case ObjConstante.PUB_ALCANCE_PERFIL_TODO:
                return mLista(null, null);
            default:
                return new ArrayList<>();
        }
    }

    /** Guarda o reemplaza el anuncio; con iPbl 0 la base le da uno nuevo. Devuelve el iPbl o -1. */
    public long mGuardar(ObjPublicidad oPublicidad) {
        ContentValues cv = new ContentValues();
        if (oPublicidad.iPbl > 0) cv.put("iPbl", oPublicidad.iPbl);
        cv.put("iPer", oPublicidad.iPer);
        cv.put("iTPu", oPublicidad.iTPu);
        cv.put("sNombre", oPublicidad.sNombre);
        cv.put("sDescripcion", oPublicidad.sDescripcion);
        cv.put("sImagen", oPublicidad.sImagen);
        cv.put("sLink", oPublicidad.sLink);
        return db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjPublicidad> lstPublicidades) {
        long lTotal = 0;
        for (ObjPublicidad oPublicidad : lstPublicidades) if (mGuardar(oPublicidad) != -1) lTotal++;
        return lTotal;
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }

    private ArrayList<ObjPublicidad> mLista(String sDonde, String[] sArgumentos) {
        ArrayList<ObjPublicidad> lstPublicidades = new ArrayList<>();
        try (Cursor c = db.query(TABLA, COLUMNAS, sDonde, sArgumentos, null, null, "iPbl")) {
            while (c.moveToNext()) {
                ObjPublicidad o = new ObjPublicidad();
                o.iPbl = c.getInt(0);
                o.iPer = c.getInt(1);
                o.iTPu = c.getInt(2);
                o.sNombre = c.getString(3);
                o.sDescripcion = c.getString(4);
                o.sImagen = c.getString(5);
                o.sLink = c.getString(6);
                lstPublicidades.add(o);
            }
        }
        return lstPublicidades;
    }
}
