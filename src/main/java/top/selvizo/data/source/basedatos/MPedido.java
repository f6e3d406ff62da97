package top.selvizo.data.source.basedatos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;

/**
 * Tabla pedido. El carrito de un usuario es su pedido del perfil que sigue en iEstatus 0 (el más reciente).
 */
public class MPedido {
    private static final String TABLA = "pedido";
    private static MPedido instance;
    private final Context context;

    private MPedido(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MPedido getInstance(Context context) {
        if (instance == null) {
            instance = new MPedido(context);
        }
        return instance;
    }

    /** null si no existe. */
    public ObjPedido mConsultarPorId(int iId) {
        ArrayList<ObjPedido> lst = mLista("iId = ?", iId);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** El carrito abierto (iEstatus 0) del usuario en el perfil; null si no tiene. */
    public ObjPedido mConsultarPorUsuarioCarrito(int iUsu, int iPer) {
        ArrayList<ObjPedido> lst = mLista("iUsu = ? AND iPer = ? AND iEstatus = 0", iUsu, iPer);
        return lst.isEmpty() ? null : lst.get(0);
    }

    /** Los pedidos del usuario en el perfil, el más reciente primero. */
    public ArrayList<ObjPedido> mConsultarPorUsuarioPerfil(int iUsu, int iPer) {
        return mLista("iUsu = ? AND iPer = ?", iUsu, iPer);
    }

    /** Todos los pedidos del perfil (los ve el dueño), el más reciente primero. */
    public ArrayList<ObjPedido> mConsultarPorPerfil(int iPer) {
        return mLista("iPer = ?", iPer);
    }

    public void mEliminarPerfil(int iPer) {
        BaseDatos.getInstance(context).delete(TABLA, "iPer = ?", new String[]{String.valueOf(iPer)});
    }

    /** Inserta o reemplaza por iId. */
    public long mGuardar(ObjPedido oPedido) {
        return BaseDatos.getInstance(context).insertWithOnConflict(TABLA, null, mValores(oPedido), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Guarda la lista en una transacción. Devuelve cuántos se guardaron. */
    public long mGuardar(ArrayList<ObjPedido> lstPedidos) {
        SQLiteDatabase db = BaseDatos.getInstance(context);
        long iGuardados = 0;
        db.beginTransaction();
        try {
            for (ObjPedido oPedido : lstPedidos) {
                // Pedidos del servidor (sincronizados o copiados): como al enviar, sus nombres salen de los códigos.
                oPedido.sFormaPago = context.getResources().getStringArray(R.array.a_forma_pago)[oPedido.iTFP];
                oPedido.sTipoEntrega = context.getResources().getStringArray(R.array.a_tipo_entrega)[oPedido.iTEn];
                oPedido.sEmpaquetado = context.getResources().getStringArray(R.array.a_tipo_empaquetado)[oPedido.iTEm];
                iGuardados += mGuardar(oPedido) > 0 ? 1 : 0;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return iGuardados;
    }

    private ArrayList<ObjPedido> mLista(String sWhere, Object... argumentos) {
        String[] sArgumentos = new String[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            sArgumentos[i] = String.valueOf(argumentos[i]);
        }
        ArrayList<ObjPedido> lst = new ArrayList<>();
        try (Cursor c = BaseDatos.getInstance(context).query(TABLA, null, sWhere, sArgumentos, null, null, "iId DESC", null)) {
            while (c.moveToNext()) {
                lst.add(mObjeto(c));
            }
        }
        return lst;
    }

    /** Las columnas se leen en el orden de la tabla en esquema.sql. */
    private ObjPedido mObjeto(Cursor c) {
        ObjPedido o = new ObjPedido();
        o.iId = c.getInt(0);
        o.iUsu = c.getInt(1);
        o.iApl = c.getInt(2);
        o.iPer = c.getInt(3);
        o.iTFP = c.getInt(4);
        o.iTEn = c.getInt(5);
        o.iTEm = c.getInt(6);
        o.iSurtido = c.getInt(7);
        o.iEntrega = c.getInt(8);
        o.iPago = c.getInt(9);
        o.iEstatus = c.getInt(10);
        o.fCostoEnvio = c.getFloat(11);
        o.fPagoCon = c.getFloat(12);
        o.fCostoDesechable = c.getFloat(13);
        o.sComentarios = c.getString(14);
        o.sNota = c.getString(15);
        o.sFormaPago = c.getString(16);
        o.sTipoEntrega = c.getString(17);
        o.sEmpaquetado = c.getString(18);
        o.sCreado = c.getString(19);
        o.sActualizado = c.getString(20);
        return o;
    }

    private ContentValues mValores(ObjPedido o) {
        ContentValues v = new ContentValues();
        v.put("iId", o.iId);
        v.put("iUsu", o.iUsu);
        v.put("iApl", o.iApl);
        v.put("iPer", o.iPer);
        v.put("iTFP", o.iTFP);
        v.put("iTEn", o.iTEn);
        v.put("iTEm", o.iTEm);
        v.put("iSurtido", o.iSurtido);
        v.put("iEntrega", o.iEntrega);
        v.put("iPago", o.iPago);
        v.put("iEstatus", o.iEstatus);
        v.put("fCostoEnvio", o.fCostoEnvio);
        v.put("fPagoCon", o.fPagoCon);
        v.put("fCostoDesechable", o.fCostoDesechable);
        v.put("sComentarios", o.sComentarios);
        v.put("sNota", o.sNota);
        v.put("sFormaPago", o.sFormaPago);
        v.put("sTipoEntrega", o.sTipoEntrega);
        v.put("sEmpaquetado", o.sEmpaquetado);
        v.put("sCreado", o.sCreado);
        v.put("sActualizado", o.sActualizado);
        return v;
    }
}
