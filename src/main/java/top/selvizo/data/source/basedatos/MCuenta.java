/*
 * Reads and writes the per-user, per-profile account row of counters and settings on the shared
 * database from BaseDatos. A lookup never returns null: a missing row yields a fresh object
 * carrying only the keys, and saving replaces the whole row, so callers read, change fields and
 * save the object back.
 */
package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjCuenta;

/**
 * Tabla cuenta: una cuenta por usuario y perfil; Sincronizar reemplaza las del perfil.
 */
public class MCuenta {
    private static final String TABLA = "cuenta";
    /**
     * The order fixes the cursor indexes read below: 0 iUsu, 1 iPer, 2 iFon through 24 iSesiones;
     * a new column must be added here, in those reads and in mGuardar.
     */
    private static final String[] COLUMNAS = {"iUsu", "iPer", "iFon", "iMar", "iDec", "iPan", "iCarta", "iLetra", "iTema",
            "iSonido", "iAudio", "iTexto", "iIcono", "iFuente", "iNivel", "iPuntos", "iMonedas", "iEnergia", "iPiedras",
            "iPiezas", "iCapitulo", "iAventura", "iCompartido", "iAnuncios", "iSesiones"};
    private static MCuenta instance;
    private final SQLiteDatabase db;

    private MCuenta(Context context) {
        db = BaseDatos.getInstance(context);
    }

    public static synchronized MCuenta getInstance(Context context) {
        if (instance == null) instance = new MCuenta(context);
        return instance;
    }

    /** La cuenta del usuario en el perfil; si no existe, una nueva en ceros con iUsu e iPer. */
    public ObjCuenta mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        // The keys are set before querying so the result carries them even when no row matches.
        ObjCuenta o = new ObjCuenta();
        o.iUsu = iUsu;
        o.iPer = iPer;
        try (Cursor c = db.query(TABLA, COLUMNAS, "iUsu = ? AND iPer = ?",
                new String[]{String.valueOf(iUsu), String.valueOf(iPer)}, null, null, null)) {
            // Only the first matching row is read; reads start at index 2 because the keys already
            // come from the arguments.
            if (c.moveToFirst()) {
                o.iFon = c.getInt(2);
                o.iMar = c.getInt(3);
                o.iDec = c.getInt(4);
                o.iPan = c.getInt(5);
                o.iCarta = c.getInt(6);
                o.iLetra = c.getInt(7);
                o.iTema = c.getInt(8);
                o.iSonido = c.getInt(9);
                o.iAudio = c.getInt(10);
                o.iTexto = c.getInt(11);
                o.iIcono = c.getInt(12);
                o.iFuente = c.getInt(13);
                o.iNivel = c.getInt(14);
                o.iPuntos = c.getInt(15);
                o.iMonedas = c.getInt(16);
                o.iEnergia = c.getInt(17);
                o.iPiedras = c.getInt(18);
                o.iPiezas = c.getInt(19);
                o.iCapitulo = c.getInt(20);
                o.iAventura = c.getInt(21);
                o.iCompartido = c.getInt(22);
                o.iAnuncios = c.getInt(23);
                o.iSesiones = c.getInt(24);
            }
        }
        return o;
    }

    /** Guarda o reemplaza la cuenta del usuario en el perfil. Devuelve el rowid o -1. */
    public long mGuardar(ObjCuenta o) {
        ContentValues cv = new ContentValues();
        cv.put("iUsu", o.iUsu);
        cv.put("iPer", o.iPer);
        cv.put("iFon", o.iFon);
        cv.put("iMar", o.iMar);
        cv.put("iDec", o.iDec);
        cv.put("iPan", o.iPan);
        cv.put("iCarta", o.iCarta);
        cv.put("iLetra", o.iLetra);
        cv.put("iTema", o.iTema);
        cv.put("iSonido", o.iSonido);
        cv.put("iAudio", o.iAudio);
        cv.put("iTexto", o.iTexto);
        cv.put("iIcono", o.iIcono);
        cv.put("iFuente", o.iFuente);
        cv.put("iNivel", o.iNivel);
        cv.put("iPuntos", o.iPuntos);
        cv.put("iMonedas", o.iMonedas);
        cv.put("iEnergia", o.iEnergia);
        cv.put("iPiedras", o.iPiedras);
        cv.put("iPiezas", o.iPiezas);
        cv.put("iCapitulo", o.iCapitulo);
        cv.put("iAventura", o.iAventura);
        cv.put("iCompartido", o.iCompartido);
        cv.put("iAnuncios", o.iAnuncios);
        cv.put("iSesiones", o.iSesiones);
        // On a constraint conflict the old row is deleted and this one inserted whole, so each
        // counter takes the value in o; nothing is merged, unlike the flag maximums in
        // MAvance.mGuardar.
        return db.insertWithOnConflict(TABLA, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista; devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjCuenta> lstCuentas) {
        long lTotal = 0;
        // Each save runs on its own with no transaction, so a failure midway leaves the earlier
        // rows stored; failed rows are just not counted.
        for (ObjCuenta oCuenta : lstCuentas) if (mGuardar(oCuenta) != -1) lTotal++;
        return lTotal;
    }

    /** Borra las cuentas del perfil iPer. */
    public void mEliminarPerfil(int iPer) {
        // After this, mConsultarPorUsuarioPerfil for the profile returns fresh objects with only
        // the keys set.
        db.delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }
}
