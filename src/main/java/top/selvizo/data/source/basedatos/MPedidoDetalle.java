package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPedidoDetalle;

/**
 * Tabla pedido_detalle: las líneas (iUPD) de cada pedido (iUPe).
 */
public class MPedidoDetalle {
    private static final String TABLA = "pedido_detalle";
    private static MPedidoDetalle instance;
    private final Context context;

    private MPedidoDetalle(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MPedidoDetalle getInstance(Context context) {
        if (instance == null) {
            instance = new MPedidoDetalle(context);
        }
        return instance;
    }

    /** Las líneas del pedido en orden de iUPD. */
    public ArrayList<ObjPedidoDetalle> mConsultarPorPedido(int iUPe) {
        ArrayList<ObjPedidoDetalle> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, "iUPe = ?", new String[]{String.valueOf(iUPe)},
                null, null, "iUPD")) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /**
     * Borra las líneas de los pedidos del perfil. Las líneas no guardan el perfil, así que se borran las que no son de
     * un pedido guardado de otro perfil (se llama después de MPedido.mEliminarPerfil).
     */
    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iUPe NOT IN (SELECT iId FROM pedido WHERE iPer <> ?)",
                new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por (iUPe, iUPD). */
    public long mGuardar(ObjPedidoDetalle oPedidoDetalle) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oPedidoDetalle), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántas se guardaron. */
    public long mGuardar(ArrayList<ObjPedidoDetalle> lstPedidoDetalles) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjPedidoDetalle oPedidoDetalle : lstPedidoDetalles) {
                iGuardados += mGuardar(oPedidoDetalle) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjPedidoDetalle mObjeto(Cursor c) {
        ObjPedidoDetalle o = new ObjPedidoDetalle();
        o.iUPe = c.getInt(0);
        o.iUPD = c.getInt(1);
        o.iPCo = c.getInt(2);
        o.iEstatus = c.getInt(3);
        o.fCantidad = c.getFloat(4);
        o.fPrecio = c.getFloat(5);
        o.fDescuento = c.getFloat(6);
        o.fSurtido = c.getFloat(7);
        o.fDevolucion = c.getFloat(8);
        o.sNombre = c.getString(9);
        o.sDescripcion = c.getString(10);
        o.sComentarios = c.getString(11);
        return o;
    }

    private ContentValues mValores(ObjPedidoDetalle o) {
        ContentValues v = new ContentValues();
        v.put("iUPe", o.iUPe);
        v.put("iUPD", o.iUPD);
        v.put("iPCo", o.iPCo);
        v.put("iEstatus", o.iEstatus);
        v.put("fCantidad", o.fCantidad);
        v.put("fPrecio", o.fPrecio);
        v.put("fDescuento", o.fDescuento);
        v.put("fSurtido", o.fSurtido);
        v.put("fDevolucion", o.fDevolucion);
        v.put("sNombre", o.sNombre);
        v.put("sDescripcion", o.sDescripcion);
        v.put("sComentarios", o.sComentarios);
        return v;
    }
}
