/*
 * Maps the perfil table to ObjPerfil. Every read goes through mLista with an optional filter and
 * sort order, reading the 22 columns of COLUMNAS by position. Writes go through mValores and an
 * insert with REPLACE conflict handling, one row at a time with no transaction. The database
 * handle is taken from BaseDatos when the singleton is first built, and later Contexts passed to
 * getInstance are ignored.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPerfil;

/**
 * Tabla perfil: los perfiles de la aplicación; Actualizar la reemplaza completa con la lista del servidor.
 */
public class MPerfil {
    private static final String TABLA = "perfil";
    /**
     * mLista reads these by index 0 to 21, so adding, removing or moving a name here needs the
     * same change in its getInt/getFloat/getString calls.
     */
    private static final String[] COLUMNAS = {"iId", "iTPe", "iActivo", "iTem", "iServicio", "fCostoServicio",
            "fCostoDesechable", "sNombre", "sDescripcion", "sTipo", "sImagen", "sDireccion", "sUbicacionGoogle", "sMiWeb",
            "sMensaje", "sCPrimario", "sCSecundario", "sCIcono", "sFondo", "sEncabezado", "sPie", "sPersonaje"};
    private static MPerfil instance;
    private final SQLiteDatabase db;

    private MPerfil(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MPerfil getInstance(Context context) {
        if (instance == null) instance = new MPerfil(context);
        return instance;
    }

    /** Todos los perfiles. */
    public ArrayList<ObjPerfil> mConsultar() {
        return mLista(null, null, "iId");
    }

    /** El perfil iId; uno nuevo (iId 0) si no existe. */
    public ObjPerfil mConsultar(int iId) {
        // The empty case yields a fresh ObjPerfil rather than null, so callers detect a missing
        // profile by its fields, not with a null check.
        ArrayList<ObjPerfil> lstPerfiles = mLista("iId = ?", new String[]{String.valueOf(iId)}, null);
        return lstPerfiles.isEmpty() ? new ObjPerfil() : lstPerfiles.get(0);
    }

    /**
     * Same result as mConsultar(int), including the new ObjPerfil when the id is missing.
     */
    public ObjPerfil mConsultarPorId(int iId) {
        return mConsultar(iId);
    }

    /** Los perfiles del tipo iTPe. */
    public ArrayList<ObjPerfil> mConsultarPorTipo(int iTPe) {
        return mLista("iTPe = ?", new String[]{String.valueOf(iTPe)}, "iId");
    }

    /** Todos los perfiles ordenados por tipo (una pestaña por tipo). */
    public ArrayList<ObjPerfil> mBuscarOrdenadoTipo() {
        // Sorting by iTPe first keeps each type's profiles together, and iId orders them within a
        // type: ids 7, 3, 5 with types 2, 1, 2 come back as 3, 5, 7.
        return mLista(null, null, "iTPe, iId");
    }

    /** Guarda o reemplaza el perfil; con iId 0 la base le da uno nuevo. Devuelve el iId o -1. */
    public long mGuardar(ObjPerfil oPerfil) {
        return db.insertWithOnConflict(TABLA, null, mValores(oPerfil), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjPerfil> lstPerfiles) {
        long lTotal = 0;
        // Each profile is inserted on its own; a -1 result is skipped and not counted, and later
        // profiles are still tried, so an empty list gives 0.
        for (ObjPerfil oPerfil : lstPerfiles) if (mGuardar(oPerfil) != -1) lTotal++;
        return lTotal;
    }

    /** Borra el perfil; devuelve los renglones borrados. */
    public int mEliminar(ObjPerfil oPerfil) {
        // Only oPerfil.iId is used to match; with no matching row the result is 0.
        return db.delete(TABLA, "iId = ?", new String[]{String.valueOf(oPerfil.iId)});
    }

    public void mEliminarTodo() {
        db.delete(TABLA, null, null);
    }

    private ArrayList<ObjPerfil> mLista(String sDonde, String[] sArgumentos, String sOrden) {
        ArrayList<ObjPerfil> lstPerfiles = new ArrayList<>();
        try (Cursor c = db.query(TABLA, COLUMNAS, sDonde, sArgumentos, null, null, sOrden)) {
            while (c.moveToNext()) {
                ObjPerfil o = new ObjPerfil();
                o.iId = c.getInt(0);
                o.iTPe = c.getInt(1);
                o.iActivo = c.getInt(2);
                o.iTem = c.getInt(3);
                o.iServicio = c.getInt(4);
                o.fCostoServicio = c.getFloat(5);
                o.fCostoDesechable = c.getFloat(6);
                o.sNombre = c.getString(7);
                o.sDescripcion = c.getString(8);
                o.sTipo = c.getString(9);
                o.sImagen = c.getString(10);
                o.sDireccion = c.getString(11);
                o.sUbicacionGoogle = c.getString(12);
                o.sMiWeb = c.getString(13);
                o.sMensaje = c.getString(14);
                o.sCPrimario = c.getString(15);
                o.sCSecundario = c.getString(16);
                o.sCIcono = c.getString(17);
                o.sFondo = c.getString(18);
                o.sEncabezado = c.getString(19);
                o.sPie = c.getString(20);
                o.sPersonaje = c.getString(21);
                lstPerfiles.add(o);
            }
        }
        return lstPerfiles;
    }

    private ContentValues mValores(ObjPerfil o) {
        ContentValues cv = new ContentValues();
        // With iId 0 or below the column is left out so the database chooses the key; with a
        // positive iId the value is written and REPLACE applies against any existing row with that
        // key.
        if (o.iId > 0) cv.put("iId", o.iId);
        cv.put("iTPe", o.iTPe);
        cv.put("iActivo", o.iActivo);
        cv.put("iTem", o.iTem);
        cv.put("iServicio", o.iServicio);
        cv.put("fCostoServicio", o.fCostoServicio);
        cv.put("fCostoDesechable", o.fCostoDesechable);
        cv.put("sNombre", o.sNombre);
        cv.put("sDescripcion", o.sDescripcion);
        cv.put("sTipo", o.sTipo);
        cv.put("sImagen", o.sImagen);
        cv.put("sDireccion", o.sDireccion);
        cv.put("sUbicacionGoogle", o.sUbicacionGoogle);
        cv.put("sMiWeb", o.sMiWeb);
        cv.put("sMensaje", o.sMensaje);
        cv.put("sCPrimario", o.sCPrimario);
        cv.put("sCSecundario", o.sCSecundario);
        cv.put("sCIcono", o.sCIcono);
        cv.put("sFondo", o.sFondo);
        cv.put("sEncabezado", o.sEncabezado);
        cv.put("sPie", o.sPie);
        cv.put("sPersonaje", o.sPersonaje);
        return cv;
    }
}
