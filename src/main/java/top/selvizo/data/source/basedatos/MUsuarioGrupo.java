package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;

/**
 * Tabla usuario_grupo: una fila por usuario y grupo, con su tipo de integrante (iTIG) y su estado (iTEI, 1 aceptado).
 */
public class MUsuarioGrupo {
    private static final String TABLA = "usuario_grupo";
    private static MUsuarioGrupo instance;
    private final Context context;

    private MUsuarioGrupo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MUsuarioGrupo getInstance(Context context) {
        if (instance == null) {
            instance = new MUsuarioGrupo(context);
        }
        return instance;
    }

    /** Las filas del usuario en el perfil, en cualquier estado. */
    public ArrayList<ObjUsuarioGrupo> mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        return mLista("iUsu = ? AND iPer = ?", null, iUsu, iPer);
    }

    /** Los grupos a los que el usuario pidió entrar o pertenece, con su estado (iTEI). */
    public ArrayList<ObjUsuarioGrupo> mConsultarGruposAderidos(int iPer, int iUsu) {
        return mConsultarPorUsuarioPerfil(iUsu, iPer);
    }

    /** Los grupos del perfil a los que pertenece el usuario (aceptado), uno por grupo. */
    public ArrayList<ObjUsuarioGrupo> mConsultarGruposDiferentes(int iPer, int iUsu) {
        return mLista("iUsu = ? AND iPer = ? AND iTEI = 1", "iGru", iUsu, iPer);
    }

    /** Los otros usuarios aceptados en los grupos del perfil a los que pertenece el usuario, uno por usuario. */
    public ArrayList<ObjUsuarioGrupo> mConsultarUsuariosDiferentes(int iPer, int iUsu) {
        return mLista("iPer = ? AND iUsu <> ? AND iTEI = 1 AND iGru IN (SELECT iGru FROM usuario_grupo"
                + " WHERE iUsu = ? AND iTEI = 1)", "iUsu", iPer, iUsu, iUsu);
    }

    /** Todas las filas del grupo iGru: sus integrantes en cualquier estado. */
    public ArrayList<ObjUsuarioGrupo> mConsultarPorGrupo(int iGru) {
        return mLista("iGru = ?", null, iGru);
    }

    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por (iUsu, iGru). */
    public long mGuardar(ObjUsuarioGrupo oUsuarioGrupo) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oUsuarioGrupo), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjUsuarioGrupo> lstUsuarioGrupos) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjUsuarioGrupo oUsuarioGrupo : lstUsuarioGrupos) {
                iGuardados += mGuardar(oUsuarioGrupo) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    /** sAgrupar deja una fila por cada valor de esa columna; orden por nombre de grupo y de usuario. */
    private ArrayList<ObjUsuarioGrupo> mLista(String sWhere, String sAgrupar, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        ArrayList<ObjUsuarioGrupo> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, sAgrupar, null,
                "sGrupo, sUsuario")) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjUsuarioGrupo mObjeto(Cursor c) {
        ObjUsuarioGrupo o = new ObjUsuarioGrupo();
        o.iUsu = c.getInt(0);
        o.iPer = c.getInt(1);
        o.iGru = c.getInt(2);
        o.iTIG = c.getInt(3);
        o.iTEI = c.getInt(4);
        o.sUsuario = c.getString(5);
        o.sGrupo = c.getString(6);
        o.sTipoIntegrante = c.getString(7);
        return o;
    }

    private ContentValues mValores(ObjUsuarioGrupo o) {
        ContentValues v = new ContentValues();
        v.put("iUsu", o.iUsu);
        v.put("iPer", o.iPer);
        v.put("iGru", o.iGru);
        v.put("iTIG", o.iTIG);
        v.put("iTEI", o.iTEI);
        v.put("sUsuario", o.sUsuario);
        v.put("sGrupo", o.sGrupo);
        v.put("sTipoIntegrante", o.sTipoIntegrante);
        return v;
    }
}
