package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjAvance;

/**
 * Tabla avance: un renglón por usuario y contenido con lo desbloqueado (banderas 0/1); Sincronizar
 * reemplaza los del perfil. Ganar un juego del tipo N (ObjConstante.JUEGO_*, 1..9) pone la bandera
 * DESBLOQUEADO_N (iTDe): 1 iSombra, 2 iImagen, 3 iNombre, 4 iFondo, 5 iMarco, 6 iBase, 7 iDescripcion,
 * 8 iCaracteristica, 9 iAudio; cada mConsultar<Juego> devuelve los renglones del usuario en el perfil
 * ganados en ese tipo de juego.
 */
public class MAvance {
    private static final String TABLA = "avance";
    private static final String[] COLUMNAS = {"iUsu", "iPer", "iPCo", "iSombra", "iImagen", "iNombre", "iFondo", "iMarco",
            "iBase", "iDescripcion", "iCaracteristica", "iAudio", "iAnimacion", "iVideo", "iMiniJuego", "iCompleto"};
    private static MAvance instance;
    private final SQLiteDatabase db;

    private MAvance(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MAvance getInstance(Context context) {
        if (instance == null) instance = new MAvance(context);
        return instance;
    }

    /** Los renglones del perfil iPer. */
    public ArrayList<ObjAvance> mConsultarPorPerfil(int iPer) {
        return mLista("iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Los renglones del usuario iUsu. */
    public ArrayList<ObjAvance> mConsultarPorUsuario(int iUsu) {
        return mLista("iUsu = ?", new String[]{String.valueOf(iUsu)});
    }

    /** El avance del usuario en el contenido iPCo, o null si no tiene. */
    public ObjAvance mConsultarPorUsuarioContenido(int iUsu, int iPCo) {
        ArrayList<ObjAvance> lstAvances = mLista("iUsu = ? AND iPCo = ?", new String[]{String.valueOf(iUsu), String.valueOf(iPCo)});
        return lstAvances.isEmpty() ? null : lstAvances.get(0);
    }

    /** Aventura (tipo 0, con tipos de juego al azar): los renglones con cualquier bandera puesta. */
    public ArrayList<ObjAvance> mConsultarAventura(int iPer, int iUsu) {
        return mConsultarBandera("MAX(iSombra, iImagen, iNombre, iFondo, iMarco, iBase, iDescripcion, iCaracteristica, iAudio, iAnimacion, iVideo, iMiniJuego)", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarSombra(int iPer, int iUsu) {
        return mConsultarBandera("iSombra", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarImagen(int iPer, int iUsu) {
        return mConsultarBandera("iImagen", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarPregunta(int iPer, int iUsu) {
        return mConsultarBandera("iNombre", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarArrastarSoltar(int iPer, int iUsu) {
        return mConsultarBandera("iFondo", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarCiertoFalso(int iPer, int iUsu) {
        return mConsultarBandera("iMarco", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarMezclado(int iPer, int iUsu) {
        return mConsultarBandera("iBase", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarAcompletar(int iPer, int iUsu) {
        return mConsultarBandera("iDescripcion", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarDescubreme(int iPer, int iUsu) {
        return mConsultarBandera("iCaracteristica", iPer, iUsu);
    }

    public ArrayList<ObjAvance> mConsultarEscuchame(int iPer, int iUsu) {
        return mConsultarBandera("iAudio", iPer, iUsu);
    }

    /**
     * Guarda el avance del usuario en el contenido. Si ya existe, las banderas solo suben: abrir un juego
     * guarda un avance en ceros que no borra lo ya desbloqueado. Devuelve el rowid o -1.
     */
    public long mGuardar(ObjAvance oAvance) {
        ContentValues cv = mValores(oAvance);
        ObjAvance oAnterior = mConsultarPorUsuarioContenido(oAvance.iUsu, oAvance.iPCo);
        if (oAnterior != null) {
            ContentValues cvAnterior = mValores(oAnterior);
            for (String sColumna : COLUMNAS) cv.put(sColumna, Math.max(cv.getAsInteger(sColumna), cvAnterior.getAsInteger(sColumna)));
        }
        return db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjAvance> lstAvances) {
        long lTotal = 0;
        for (ObjAvance oAvance : lstAvances) if (mGuardar(oAvance) != -1) lTotal++;
        return lTotal;
    }

    /** Borra los renglones del perfil iPer. */
    public void mEliminarPerfil(int iPer) {
        db.delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    private ArrayList<ObjAvance> mConsultarBandera(String sBandera, int iPer, int iUsu) {
        return mLista(sBandera + " > 0 AND iPer = ? AND iUsu = ?", new String[]{String.valueOf(iPer), String.valueOf(iUsu)});
    }

    private ArrayList<ObjAvance> mLista(String sDonde, String[] sArgumentos) {
        ArrayList<ObjAvance> lstAvances = new ArrayList<>();
        try (Cursor c = db.query(TABLA, COLUMNAS, sDonde, sArgumentos, null, null, "iPCo")) {
            while (c.moveToNext()) {
                ObjAvance o = new ObjAvance();
                o.iUsu = c.getInt(0);
                o.iPer = c.getInt(1);
                o.iPCo = c.getInt(2);
                o.iSombra = c.getInt(3);
                o.iImagen = c.getInt(4);
                o.iNombre = c.getInt(5);
                o.iFondo = c.getInt(6);
                o.iMarco = c.getInt(7);
                o.iBase = c.getInt(8);
                o.iDescripcion = c.getInt(9);
                o.iCaracteristica = c.getInt(10);
                o.iAudio = c.getInt(11);
                o.iAnimacion = c.getInt(12);
                o.iVideo = c.getInt(13);
                o.iMiniJuego = c.getInt(14);
                o.iCompleto = c.getInt(15);
                lstAvances.add(o);
            }
        }
        return lstAvances;
    }

    private ContentValues mValores(ObjAvance o) {
        ContentValues cv = new ContentValues();
        cv.put("iUsu", o.iUsu);
        cv.put("iPer", o.iPer);
        cv.put("iPCo", o.iPCo);
        cv.put("iSombra", o.iSombra);
        cv.put("iImagen", o.iImagen);
        cv.put("iNombre", o.iNombre);
        cv.put("iFondo", o.iFondo);
        cv.put("iMarco", o.iMarco);
        cv.put("iBase", o.iBase);
        cv.put("iDescripcion", o.iDescripcion);
        cv.put("iCaracteristica", o.iCaracteristica);
        cv.put("iAudio", o.iAudio);
        cv.put("iAnimacion", o.iAnimacion);
        cv.put("iVideo", o.iVideo);
        cv.put("iMiniJuego", o.iMiniJuego);
        cv.put("iCompleto", o.iCompleto);
        return cv;
    }
}
