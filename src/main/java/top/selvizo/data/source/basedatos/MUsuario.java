package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjUsuario;

/**
 * Tabla usuario: los clientes que ve el dueño del perfil sincronizado (y los usuarios del editor).
 */
public class MUsuario {
    private static final String TABLA = "usuario";
    private static final String[] COLUMNAS = {"iId", "iTUs", "iTPr", "iActivo", "sUsuario", "sClave", "sNombre", "sApellido",
            "sCorreo", "sTelefono", "sDireccion", "sUbicacionGoogle", "sImagen", "sComentarios", "sFecha", "sTipoUsuario",
            "sTipoPrivilegio"};
    private static MUsuario instance;
    private final SQLiteDatabase db;

    private MUsuario(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MUsuario getInstance(Context context) {
        if (instance == null) instance = new MUsuario(context);
        return instance;
    }

    /** El usuario iId, o null si no está guardado. */
    public ObjUsuario mConsultar(int iId) {
        try (Cursor c = db.query(TABLA, COLUMNAS, "iId = ?", new String[]{String.valueOf(iId)}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            ObjUsuario o = new ObjUsuario();
            o.iId = c.getInt(0);
            o.iTUs = c.getInt(1);
            o.iTPr = c.getInt(2);
            o.iActivo = c.getInt(3);
            o.sUsuario = c.getString(4);
            o.sClave = c.getString(5);
            o.sNombre = c.getString(6);
            o.sApellido = c.getString(7);
            o.sCorreo = c.getString(8);
            o.sTelefono = c.getString(9);
            o.sDireccion = c.getString(10);
            o.sUbicacionGoogle = c.getString(11);
            o.sImagen = c.getString(12);
            o.sComentarios = c.getString(13);
            o.sFecha = c.getString(14);
            o.sTipoUsuario = c.getString(15);
            o.sTipoPrivilegio = c.getString(16);
            return o;
        }
    }

    /** Guarda la lista (un usuario con el mismo iId se reemplaza); devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjUsuario> lstUsuarios) {
        long lTotal = 0;
        for (ObjUsuario o : lstUsuarios) {
            ContentValues cv = new ContentValues();
            cv.put("iId", o.iId);
            cv.put("iTUs", o.iTUs);
            cv.put("iTPr", o.iTPr);
            cv.put("iActivo", o.iActivo);
            cv.put("sUsuario", o.sUsuario);
            cv.put("sClave", o.sClave);
            cv.put("sNombre", o.sNombre);
            cv.put("sApellido", o.sApellido);
            cv.put("sCorreo", o.sCorreo);
            cv.put("sTelefono", o.sTelefono);
            cv.put("sDireccion", o.sDireccion);
            cv.put("sUbicacionGoogle", o.sUbicacionGoogle);
            cv.put("sImagen", o.sImagen);
            cv.put("sComentarios", o.sComentarios);
            cv.put("sFecha", o.sFecha);
            cv.put("sTipoUsuario", o.sTipoUsuario);
            cv.put("sTipoPrivilegio", o.sTipoPrivilegio);
            if (db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1) lTotal++;
        }
        return lTotal;
    }

    /**
     * Borra los clientes del perfil iPer antes de recibir los nuevos: la tabla solo guarda los clientes del
     * perfil sincronizado, así que se borran todos menos el propio usuario iUsu.
     */
    public void mEliminarPerfil(int iPer, int iUsu) {
        db.delete(TABLA, "iId <> ?", new String[]{String.valueOf(iUsu)});
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }
}
