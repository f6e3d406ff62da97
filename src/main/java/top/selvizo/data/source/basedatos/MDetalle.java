package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjDetalle;

/**
 * Tabla detalle: los renglones (iPCD) de cada contenido (iPCo). Las aventuras son los detalles de los capítulos
 * (contenidos iTCo 11), numerados por iPCD en todo el perfil; su sValor es la pieza objetivo y su sComplemento2 el
 * nivel.
 */
public class MDetalle {
    private static final String TABLA = "detalle";
    private static final String CAPITULOS = "iPCo IN (SELECT iId FROM contenido WHERE iTCo = 11 AND iActivo > 0";
    private static MDetalle instance;
    private final Context context;

    private MDetalle(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MDetalle getInstance(Context context) {
        if (instance == null) {
            instance = new MDetalle(context);
        }
        return instance;
    }

    /** Todos los detalles del contenido, también los eliminados (iActivo 0), en orden de iPCD. */
    public ArrayList<ObjDetalle> mConsultarPorContenido(int iPCo) {
        return mLista("iPCo = ?", iPCo);
    }

    public ArrayList<ObjDetalle> mConsultarPorContenidoTipo(int iPCo, int iTCD) {
        return mLista("iPCo = ? AND iTCD = ? AND iActivo = 1", iPCo, iTCD);
    }

    /** Detalles de receta (iTCD 32): su sValor es el id del contenido ingrediente. */
    public ArrayList<ObjDetalle> mConsultarTipoReceta(int iPCo) {
        return mLista("iPCo = ? AND iTCD = 32 AND iActivo = 1", iPCo);
    }

    /** La aventura número iAventura; null si no existe. */
    public ObjDetalle mConsultarPorIdAventura(int iAventura) {
        ArrayList<ObjDetalle> lst = mLista("iPCD = ? AND iActivo = 1 AND " + CAPITULOS + ")", iAventura);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** El número de la última aventura del perfil; 0 si no tiene. */
    public int mConsultarUltimaAventura(int iPer) {
        return (int) DatabaseUtils.longForQuery(BaseDatos.getInstance(context), "SELECT IFNULL(MAX(iPCD), 0) FROM " + TABLA
                + " WHERE iActivo = 1 AND " + CAPITULOS + " AND (iPer = ? OR iPer = 0))", new String[]{String.valueOf(iPer)});
    }

    /** Cuántos detalles activos tiene el contenido (el total de marcas posibles). */
    public int mContenidoTotal(int iPCo) {
        return (int) DatabaseUtils.queryNumEntries(BaseDatos.getInstance(context), TABLA, "iPCo = ? AND iActivo = 1",
                new String[]{String.valueOf(iPCo)});
    }

    /**
     * Sugerencias para el editor: un adaptador por campo (sNombre, sDescripcion, sComentario, sImagen, sValor) con los
     * valores ya usados en los detalles del perfil con ese diseño iTDD.
     */
    public ArrayList<ArrayAdapter<String>> mListaCompletar(Context activity, int iPer, int iTDD) {
        ArrayList<ArrayAdapter<String>> lstAdaptadores = new ArrayList<>();
        for (String sCampo : new String[]{"sNombre", "sDescripcion", "sComentario", "sImagen", "sValor"}) {
            ArrayList<String> lstValores = new ArrayList<>();
            try (Cursor c = BaseDatos.getInstance(context).query(true, TABLA, new String[]{sCampo},
                    "iPer = ? AND iTDD = ? AND " + sCampo + " <> ''", new String[]{String.valueOf(iPer), String.valueOf(iTDD)},
                    null, null, sCampo, null)) {
                while (c.moveToNext()) {
                    lstValores.add(c.getString(0));
                }
            }
            lstAdaptadores.add(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, lstValores));
        }
        return lstAdaptadores;
    }

    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /**
     * Inserta o reemplaza por (iPCo, iPCD); un detalle sin número (iPCD <= 0) recibe el siguiente de su contenido.
     * Devuelve el id del renglón.
     */
    public long mGuardar(ObjDetalle oDetalle) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        if (oDetalle.iPCD <= 0) {
            oDetalle.iPCD = (int) DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(iPCD), 0) + 1 FROM " + TABLA
                    + " WHERE iPCo = ?", new String[]{String.valueOf(oDetalle.iPCo)});
        }
        return db.insertWithOnConflict(TABLA, null, mValores(oDetalle), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjDetalle> lstDetalles) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjDetalle oDetalle : lstDetalles) {
                iGuardados += mGuardar(oDetalle) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    /** Los detalles que cumplen sWhere, en orden de iPCo, iPCD. */
    private ArrayList<ObjDetalle> mLista(String sWhere, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        ArrayList<ObjDetalle> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, null, null,
                "iPCo, iPCD", null)) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjDetalle mObjeto(Cursor c) {
        ObjDetalle o = new ObjDetalle();
        o.iPCo = c.getInt(0);
        o.iPCD = c.getInt(1);
        o.iPer = c.getInt(2);
        o.iTCD = c.getInt(3);
        o.iTDD = c.getInt(4);
        o.iComplemento1 = c.getInt(5);
        o.iVisible = c.getInt(6);
        o.iActivo = c.getInt(7);
        o.sNombre = c.getString(8);
        o.sDescripcion = c.getString(9);
        o.sComentario = c.getString(10);
        o.sValor = c.getString(11);
        o.sImagen = c.getString(12);
        o.sRecurso = c.getString(13);
        o.sLink = c.getString(14);
        o.sComplemento2 = c.getString(15);
        o.sComplemento3 = c.getString(16);
        o.sActualizado = c.getString(17);
        return o;
    }

    private ContentValues mValores(ObjDetalle o) {
        ContentValues v = new ContentValues();
        v.put("iPCo", o.iPCo);
        v.put("iPCD", o.iPCD);
        v.put("iPer", o.iPer);
        v.put("iTCD", o.iTCD);
        v.put("iTDD", o.iTDD);
        v.put("iComplemento1", o.iComplemento1);
        v.put("iVisible", o.iVisible);
        v.put("iActivo", o.iActivo);
        v.put("sNombre", o.sNombre);
        v.put("sDescripcion", o.sDescripcion);
        v.put("sComentario", o.sComentario);
        v.put("sValor", o.sValor);
        v.put("sImagen", o.sImagen);
        v.put("sRecurso", o.sRecurso);
        v.put("sLink", o.sLink);
        v.put("sComplemento2", o.sComplemento2);
        v.put("sComplemento3", o.sComplemento3);
        v.put("sActualizado", o.sActualizado);
        return v;
    }
}
