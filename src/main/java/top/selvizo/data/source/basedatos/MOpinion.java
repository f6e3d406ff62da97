package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjOpinion;

/**
 * Tabla opinion: una opinión por usuario, contenido y detalle (iDetalle 0 = la del contenido).
 */
public class MOpinion {
    private static final String TABLA = "opinion";
    private static MOpinion instance;
    private final Context context;

    private MOpinion(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MOpinion getInstance(Context context) {
        if (instance == null) {
            instance = new MOpinion(context);
        }
        return instance;
    }

    /** La opinión del usuario sobre el contenido; null si no tiene. */
    public ObjOpinion mConsultarPorUsuarioContenido(int iUsu, int iPCo) {
        return mConsultarPorUsuarioContenido(iUsu, iPCo, 0);
    }

    /** La opinión del usuario sobre el detalle iDetalle (iPCD) del contenido; null si no tiene. */
    public ObjOpinion mConsultarPorUsuarioContenido(int iUsu, int iPCo, int iDetalle) {
        String[] sArgumentos = {String.valueOf(iUsu), String.valueOf(iPCo), String.valueOf(iDetalle)};
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, "iUsu = ? AND iPCo = ? AND iDetalle = ?",
                sArgumentos, null, null, null)) {
            return c.moveToFirst() ? mObjeto(c) : null;
        }
    }

    /** Cuántos detalles del contenido marcó el usuario como leídos (sConfi3 "1"). */
    public int mConsultarMarcas(Context context, int iUsu, int iPCo) {
        return (int) DatabaseUtils.queryNumEntries(BaseDatos.getInstance(context), TABLA,
                "iUsu = ? AND iPCo = ? AND iDetalle > 0 AND sConfi3 = '1'", new String[]{String.valueOf(iUsu), String.valueOf(iPCo)});
    }

    /** Marca el contenido como visto por el usuario, creando su opinión si no la tiene. */
    public void mActualizarVisto(Context context, int iUsu, int iPCo) {
        ObjOpinion oOpinion = mConsultarPorUsuarioContenido(iUsu, iPCo);
        if (oOpinion == null) {
            oOpinion = new ObjOpinion();
            oOpinion.iUsu = iUsu;
            oOpinion.iPCo = iPCo;
        }
        oOpinion.iVisto = 1;
        mGuardar(oOpinion);
    }

    /** Borra las opiniones sobre los contenidos del perfil. */
    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPCo IN (SELECT iId FROM contenido WHERE iPer = ?)",
                new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por (iUsu, iPCo, iDetalle). */
    public long mGuardar(ObjOpinion oOpinion) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oOpinion), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjOpinion> lstOpiniones) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjOpinion oOpinion : lstOpiniones) {
                iGuardados += mGuardar(oOpinion) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjOpinion mObjeto(Cursor c) {
        ObjOpinion o = new ObjOpinion();
        o.iUsu = c.getInt(0);
        o.iPCo = c.getInt(1);
        o.iDetalle = c.getInt(2);
        o.iTPr = c.getInt(3);
        o.iMeGusta = c.getInt(4);
        o.iEstrellas = c.getInt(5);
        o.iVisto = c.getInt(6);
        o.iFavorito = c.getInt(7);
        o.iCompartido = c.getInt(8);
        o.iConfi1 = c.getInt(9);
        o.sConfi2 = c.getString(10);
        o.sConfi3 = c.getString(11);
        o.sComentario = c.getString(12);
        return o;
    }

    private ContentValues mValores(ObjOpinion o) {
        ContentValues v = new ContentValues();
        v.put("iUsu", o.iUsu);
        v.put("iPCo", o.iPCo);
        v.put("iDetalle", o.iDetalle);
        v.put("iTPr", o.iTPr);
        v.put("iMeGusta", o.iMeGusta);
        v.put("iEstrellas", o.iEstrellas);
        v.put("iVisto", o.iVisto);
        v.put("iFavorito", o.iFavorito);
        v.put("iCompartido", o.iCompartido);
        v.put("iConfi1", o.iConfi1);
        v.put("sConfi2", o.sConfi2);
        v.put("sConfi3", o.sConfi3);
        v.put("sComentario", o.sComentario);
        return v;
    }
}
