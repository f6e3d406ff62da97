package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;

/**
 * Tabla contenido. Las consultas por perfil incluyen el contenido general (iPer 0) y dejan fuera el eliminado
 * (iActivo 0); mEliminar solo lo marca así.
 */
public class MContenido {
    private static final String TABLA = "contenido";
    private static final String PERFIL = "(iPer = ? OR iPer = 0) AND iActivo > 0";
    /** Contenido que ve el usuario: del servidor o público, suyo, o compartido con él o con un grupo suyo. */
    private static final String VISIBLE = " AND (iUsu = 0 OR iTPr = 0 OR iUsu = ? OR iId IN (SELECT iPCo FROM usuario_contenido"
            + " WHERE iActivo = 1 AND (iTVi = 3 OR (iTVi = 1 AND iReferencia = ?) OR (iTVi = 2 AND iReferencia IN"
            + " (SELECT iGru FROM usuario_grupo WHERE iUsu = ? AND iTEI = 1)))))";
    /** Piezas que son objetivo (sValor) de una aventura: los detalles de los capítulos (iTCo 11). */
    private static final String AVENTURA = " AND iId IN (SELECT CAST(sValor AS INTEGER) FROM detalle WHERE iActivo = 1"
            + " AND iPCo IN (SELECT iId FROM contenido WHERE iTCo = 11 AND iActivo > 0))";
    private static MContenido instance;
    private final Context context;

    private MContenido(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MContenido getInstance(Context context) {
        if (instance == null) {
            instance = new MContenido(context);
        }
        return instance;
    }

    /** Un perfil vende si tiene algún producto (iTCo 1) activo. */
    public boolean isTipoVenta(int iPer) {
        return DatabaseUtils.queryNumEntries(BaseDatos.getInstance(context), TABLA, PERFIL + " AND iTCo = 1",
                new String[]{String.valueOf(iPer)}) > 0;
    }

    /** El contenido con ese id, aunque esté eliminado; null si no existe. */
    public ObjContenido mConsultar(int iId) {
        return mUno(mLista("iId = ?", null, "1", iId));
    }

    public ObjContenido mConsultarPorId(int iId) {
        return mConsultar(iId);
    }

    /** Contenidos del perfil ordenados por la columna sOrden (p. ej. "sNombre"). */
    public ArrayList<ObjContenido> mConsultar(int iPer, String sOrden) {
        return mLista(PERFIL, sOrden, null, iPer);
    }

    public ArrayList<ObjContenido> mConsultarPorPerfil(int iPer) {
        return mLista(PERFIL, "iId", null, iPer);
    }

    public ArrayList<ObjContenido> mConsultarPorTipo(int iPer, int iTCo) {
        return mLista(PERFIL + " AND iTCo = ?", "iId", null, iPer, iTCo);
    }

    /** Contenidos de configuración del perfil (contactos, redes, tiendas, horarios, formas de pago, exclusivo). */
    public ArrayList<ObjContenido> mConsultarConfiguracion(int iPer) {
        return mLista(PERFIL + " AND iTCo >= 91", "iTCo, iId", null, iPer);
    }

    /** Contenidos de una publicación que ve el usuario iUsu, en el orden de sus ids. */
    public ArrayList<ObjContenido> mConsultarPorPublicacion(int iPPu, int iPer, int iUsu) {
        return mLista("iPPu = ? AND " + PERFIL + VISIBLE, "iId", null, iPPu, iPer, iUsu, iUsu, iUsu);
    }

    /** El contenido activo anterior (por id) de la misma publicación; null si es el primero. */
    public ObjContenido mConsultarAnterior(int iPPu, int iId) {
        return mUno(mLista("iPPu = ? AND iId < ? AND iActivo > 0", "iId DESC", "1", iPPu, iId));
    }

    /** El contenido activo siguiente (por id) de la misma publicación; null si es el último. */
    public ObjContenido mConsultarSiguiente(int iPPu, int iId) {
        return mUno(mLista("iPPu = ? AND iId > ? AND iActivo > 0", "iId", "1", iPPu, iId));
    }

    /** Las listas (detalles iTCD 31 activos) en las que aparece el contenido iId. */
    public ArrayList<ObjContenido> mConsultarApareceEn(int iId) {
        return mLista("iActivo > 0 AND iId IN (SELECT iPCo FROM detalle WHERE iTCD = 31 AND iActivo = 1"
                + " AND iComplemento1 = ?)", "sNombre", null, iId);
    }

    /** iOpciones piezas (iTCo 12) del perfil al azar, sin el objetivo. */
    public ArrayList<ObjContenido> mConsultarAzarOpciones(int iPer, int iOpciones, int iObjetivo) {
        return mLista(PERFIL + " AND iTCo = 12 AND iId <> ?", "RANDOM()", String.valueOf(iOpciones), iPer, iObjetivo);
    }

    /** Contenidos del tipo iTCo que son objetivo de alguna aventura. */
    public ArrayList<ObjContenido> mConsultarPorTipoEnAventura(int iPer, int iTCo) {
        return mLista(PERFIL + " AND iTCo = ?" + AVENTURA, "iId", null, iPer, iTCo);
    }

    /** Contenidos del tipo iTCo cuyos ids están en sAvances ("3,5,8"). */
    public ArrayList<ObjContenido> mConsultarPorTipoEnAvance(int iPer, int iTCo, String sAvances) {
        ArrayList<Object> lstArgumentos = new ArrayList<>();
        lstArgumentos.add(iPer);
        lstArgumentos.add(iTCo);
        StringBuilder sIds = new StringBuilder();
        for (String sId : sAvances.split(",")) {
            if (!sId.trim().isEmpty()) {
                sIds.append(sIds.length() == 0 ? "?" : ", ?");
                lstArgumentos.add(sId.trim());
            }
        }
        return mLista(PERFIL + " AND iTCo = ? AND iId IN (" + sIds + ")", "iId", null, lstArgumentos.toArray());
    }

    /** Contenidos que el usuario puede poner en una lista: ni listas, ni grupos, ni configuración, ni privados. */
    public ArrayList<ObjContenido> mConsultarParaLista(int iPer) {
        return mLista(PERFIL + " AND iTCo NOT IN (6, 8) AND iTCo < 91 AND (iUsu = 0 OR iTPr = 0)", "sNombre", null, iPer);
    }

    /** Las listas (iTCo 6) del usuario en el perfil. */
    public ArrayList<ObjContenido> mConsultarMiListas(int iPer, int iUsu) {
        return mLista("iPer = ? AND iUsu = ? AND iTCo = 6 AND iActivo > 0", "sNombre", null, iPer, iUsu);
    }

    /** El primer contenido de la publicación, que sirve de plantilla; uno vacío (iId 0) si no hay. */
    public ObjContenido mConsultarParaEdicion(int iPPu) {
        ObjContenido oContenido = mUno(mLista("iPPu = ? AND iActivo > 0", "iId", "1", iPPu));
        return oContenido == null ? new ObjContenido() : oContenido;
    }

    /** Eliminación suave: deja el contenido con iActivo 0. Devuelve los renglones cambiados. */
    public int mEliminar(ObjContenido oContenido) {
        oContenido.iActivo = 0;
        ContentValues valores = new ContentValues();
        valores.put("iActivo", 0);
        return BaseDatos.getInstance(context).update(TABLA, valores, "iId = ?", new String[]{String.valueOf(oContenido.iId)});
    }

    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por iId; un contenido nuevo (iId <= 0) recibe el id siguiente. Devuelve el id. */
    public long mGuardar(ObjContenido oContenido) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        if (oContenido.iId <= 0) {
            oContenido.iId = (int) DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(iId), 0) + 1 FROM " + TABLA, null);
        }
        return db.insertWithOnConflict(TABLA, null, mValores(oContenido), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjContenido> lstContenidos) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjContenido oContenido : lstContenidos) {
                iGuardados += mGuardar(oContenido) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    private ObjContenido mUno(ArrayList<ObjContenido> lst) {
        return lst.isEmpty() ? null : lst.get(0);
    }

    private ArrayList<ObjContenido> mLista(String sWhere, String sOrden, String sLimite, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        ArrayList<ObjContenido> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, null, null, sOrden, sLimite)) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjContenido mObjeto(Cursor c) {
        ObjContenido o = new ObjContenido();
        o.iId = c.getInt(0);
        o.iPPu = c.getInt(1);
        o.iPer = c.getInt(2);
        o.iUsu = c.getInt(3);
        o.iTCo = c.getInt(4);
        o.iTPr = c.getInt(5);
        o.iActivo = c.getInt(6);
        o.iLogo = c.getInt(7);
        o.iDesechable = c.getInt(8);
        o.iFavorito = c.getInt(9);
        o.iMeGusta = c.getInt(10);
        o.iNoMeGusta = c.getInt(11);
        o.iVisto = c.getInt(12);
        o.fEstrellas = c.getFloat(13);
        o.sNombre = c.getString(14);
        o.sDescripcion = c.getString(15);
        o.sComentarios = c.getString(16);
        o.sImagen = c.getString(17);
        o.sCosto = c.getString(18);
        o.sDescuento = c.getString(19);
        o.sExistencia = c.getString(20);
        o.sResponsable = c.getString(21);
        o.sVigencia = c.getString(22);
        o.sHora = c.getString(23);
        o.sLugar = c.getString(24);
        o.sFondo = c.getString(25);
        o.sMarco = c.getString(26);
        o.sDecoracion = c.getString(27);
        return o;
    }

    private ContentValues mValores(ObjContenido o) {
        ContentValues v = new ContentValues();
        v.put("iId", o.iId);
        v.put("iPPu", o.iPPu);
        v.put("iPer", o.iPer);
        v.put("iUsu", o.iUsu);
        v.put("iTCo", o.iTCo);
        v.put("iTPr", o.iTPr);
        v.put("iActivo", o.iActivo);
        v.put("iLogo", o.iLogo);
        v.put("iDesechable", o.iDesechable);
        v.put("iFavorito", o.iFavorito);
        v.put("iMeGusta", o.iMeGusta);
        v.put("iNoMeGusta", o.iNoMeGusta);
        v.put("iVisto", o.iVisto);
        v.put("fEstrellas", o.fEstrellas);
        v.put("sNombre", o.sNombre);
        v.put("sDescripcion", o.sDescripcion);
        v.put("sComentarios", o.sComentarios);
        v.put("sImagen", o.sImagen);
        v.put("sCosto", o.sCosto);
        v.put("sDescuento", o.sDescuento);
        v.put("sExistencia", o.sExistencia);
        v.put("sResponsable", o.sResponsable);
        v.put("sVigencia", o.sVigencia);
        v.put("sHora", o.sHora);
        v.put("sLugar", o.sLugar);
        v.put("sFondo", o.sFondo);
        v.put("sMarco", o.sMarco);
        v.put("sDecoracion", o.sDecoracion);
        return v;
    }
}
