package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPublicacion;

/**
 * Tabla publicacion: las pestañas (iApartado 0) y sub-pestañas (iApartado 1..8) de cada perfil.
 */
public class MPublicacion {
    private static final String TABLA = "publicacion";
    private static MPublicacion instance;
    private final Context context;

    private MPublicacion(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MPublicacion getInstance(Context context) {
        if (instance == null) {
            instance = new MPublicacion(context);
        }
        return instance;
    }

    /** Publicaciones del perfil en orden de apartado y posición. */
    public ArrayList<ObjPublicacion> mConsultarPorPerfil(int iPer) {
        return mLista("iPer = ?", iPer);
    }

    /** La publicación iId del perfil; si no existe, una nueva con ese iId y perfil. */
    public ObjPublicacion mConsultarPorPerfil(int iPer, int iId) {
        ArrayList<ObjPublicacion> lst = mLista("iPer = ? AND iId = ?", iPer, iId);
        if (lst.isEmpty()) {
            ObjPublicacion oPublicacion = new ObjPublicacion();
            oPublicacion.iId = iId;
            oPublicacion.iPer = iPer;
            return oPublicacion;
        }
        return lst.get(0);
    }

    /** Sub-pestañas del perfil, donde se guardan los contenidos que crea el editor. */
    public ArrayList<ObjPublicacion> mConsultarParaEdicion(int iPer) {
        return mLista("iPer = ? AND iApartado > 0", iPer);
    }

    /** null si no existe. */
    public ObjPublicacion mConsultarPorId(int iId) {
        ArrayList<ObjPublicacion> lst = mLista("iId = ?", iId);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** La primera publicación con ese nombre; null si no hay. */
    public ObjPublicacion mConsultarPorNombre(String sNombre) {
        ArrayList<ObjPublicacion> lst = mLista("sNombre = ?", sNombre);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** El id que sigue al mayor guardado. */
    public int mSiguienteId() {
        return (int) DatabaseUtils.longForQuery(BaseDatos.getInstance(context), "SELECT IFNULL(MAX(iId), 0) + 1 FROM " + TABLA, null);
    }

    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por iId. */
    public long mGuardar(ObjPublicacion oPublicacion) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oPublicacion), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjPublicacion> lstPublicaciones) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjPublicacion oPublicacion : lstPublicaciones) {
                iGuardados += mGuardar(oPublicacion) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    private ArrayList<ObjPublicacion> mLista(String sWhere, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        ArrayList<ObjPublicacion> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, null, null,
                "iApartado, iPosicion, iId", null)) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjPublicacion mObjeto(Cursor c) {
        ObjPublicacion o = new ObjPublicacion();
        o.iId = c.getInt(0);
        o.iPer = c.getInt(1);
        o.iTCo = c.getInt(2);
        o.iApartado = c.getInt(3);
        o.iPosicion = c.getInt(4);
        o.iEditable = c.getInt(5);
        o.iTDi = c.getInt(6);
        o.sNombre = c.getString(7);
        o.sImagen = c.getString(8);
        return o;
    }

    private ContentValues mValores(ObjPublicacion o) {
        ContentValues v = new ContentValues();
        v.put("iId", o.iId);
        v.put("iPer", o.iPer);
        v.put("iTCo", o.iTCo);
        v.put("iApartado", o.iApartado);
        v.put("iPosicion", o.iPosicion);
        v.put("iEditable", o.iEditable);
        v.put("iTDi", o.iTDi);
        v.put("sNombre", o.sNombre);
        v.put("sImagen", o.sImagen);
        return v;
    }
}
