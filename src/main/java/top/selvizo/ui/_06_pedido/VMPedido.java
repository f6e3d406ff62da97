/*
 * Holds the order screen's state and loads it from the database. The constructor fills EPedido
 * from the text, profile and user singletons, picks the theme resource from the profile's theme,
 * and loads the lists once. mCargarPedidos can be called again to replace the order and service
 * lists for the current user and profile.
 */
package top.selvizo.ui._06_pedido;

import android.content.Context;
import android.content.Intent;

import top.selvizo.activity.R;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MServicio;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

public class VMPedido {
    final EPedido estado = new EPedido();
    private final MPedido mPedido;
    private final MServicio mServicio;

    public VMPedido(Context context) {
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);
        mPedido = MPedido.getInstance(context);
        mServicio = MServicio.getInstance(context);
        mCargarPedidos();
    }

    public void mCargarPedidos() {
        // Assigns new lists rather than refilling the old ones, so a list the caller filtered in
        // place is dropped, not restored.
        estado.oUsuarioActivo.lstPedidos = mPedido.mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
        estado.oUsuarioActivo.lstServicios = mServicio.mConsultarPorUsuarioPerfil(estado.oUsuarioActivo.oUsuario.iId, estado.oPerfilActivo.oPerfil.iId);
    }

    /**
     * Statuses 0 and 3 block with a message, and 2 warns but allows. Status 1, and any unlisted
     * value because default shares its case, allows without a message.
     */
    public boolean mValidarClienteActivo(Carrito carrito) {
        switch (estado.oUsuarioActivo.oUsuario.iActivo) {
            case 0:
                carrito.mMensajeExcepxion(carrito.getResources().getString(R.string.usuario_inactivo));
                return false;
            default:
            case 1:
                return true;

            case 2:
                carrito.mMensajeExcepxion(carrito.getResources().getString(R.string.usuario_limitado));
                return true;
            case 3:
                carrito.mMensajeExcepxion(carrito.getResources().getString(R.string.usuario_suspendido));
                return false;
        }
    }

    /**
     * The int travels under the extra key parametro, which the started activity must read by that
     * name.
     */
    public void mIrActivity(Context context, Class<?> clase, int iPa) {
        Intent intent = new Intent(context, clase);
        intent.putExtra("parametro", iPa);
        context.startActivity(intent);
    }

}
