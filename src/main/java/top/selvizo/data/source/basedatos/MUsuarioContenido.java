package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuarioContenido;

/**
 * Tabla usuario_contenido: una fila por contenido creado por un usuario, con su dueño y su visibilidad.
 */
public class MUsuarioContenido {
    private static final String TABLA = "usuario_contenido";
    private static MUsuarioContenido instance;
    private final Context context;

    private MUsuarioContenido(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MUsuarioContenido getInstance(Context context) {
        if (instance == null) {
            instance = new MUsuarioContenido(context);
        }
        return instance;
    }

    /** null si el contenido no es de un usuario. */
    public ObjUsuarioContenido mConsultarPorContenido(int iPCo) {
        return mUno("iPCo = ?", iPCo);
    }

    /** null si el contenido no es del usuario. */
    public ObjUsuarioContenido mConsultarPorUsuarioContenido(int iUsu, int iPCo) {
        return mUno("iUsu = ? AND iPCo = ?", iUsu, iPCo);
    }

    /** Borra los contenidos de los que el usuario es dueño. */
    public void mEliminarUsuario(int iUsu) {
        BaseDatos.getInstance(context).delete(TABLA, "iUsu = ?", new String[]{String.valueOf(iUsu)});
    }

    /** Inserta o reemplaza por iPCo. */
    public long mGuardar(ObjUsuarioContenido oUsuarioContenido) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oUsuarioContenido), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjUsuarioContenido> lstUsuarioContenidos) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjUsuarioContenido oUsuarioContenido : lstUsuarioContenidos) {
                iGuardados += mGuardar(oUsuarioContenido) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    private ObjUsuarioContenido mUno(String sWhere, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, null, null, null)) {
            return c.moveToFirst() ? mObjeto(c) : null;
        }
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjUsuarioContenido mObjeto(Cursor c) {
        ObjUsuarioContenido o = new ObjUsuarioContenido();
        o.iPCo = c.getInt(0);
        o.iUsu = c.getInt(1);
        o.iTVi = c.getInt(2);
        o.iTPe = c.getInt(3);
        o.iReferencia = c.getInt(4);
        o.iActivo = c.getInt(5);
        o.sUsuario = c.getString(6);
        o.sTipoVisible = c.getString(7);
        return o;
    }

    private ContentValues mValores(ObjUsuarioContenido o) {
        ContentValues v = new ContentValues();
        v.put("iPCo", o.iPCo);
        v.put("iUsu", o.iUsu);
        v.put("iTVi", o.iTVi);
        v.put("iTPe", o.iTPe);
        v.put("iReferencia", o.iReferencia);
        v.put("iActivo", o.iActivo);
        v.put("sUsuario", o.sUsuario);
        v.put("sTipoVisible", o.sTipoVisible);
        return v;
    }
}
