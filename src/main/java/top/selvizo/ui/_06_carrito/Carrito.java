package top.selvizo.ui._06_carrito;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDEnviarPedido;
import top.selvizo.ui.objeto.ObjPedidoActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Carrito del usuario en el perfil activo, o el pedido "parametro" que abre el dueño. Muestra los
 * renglones, los datos de pago y entrega y los totales; el cliente envía su pedido y el dueño
 * cambia su estatus.
 */
public class Carrito extends App implements AdapterView.OnItemSelectedListener {
    private VMCarrito vm;
    private ECarrito estado;
    private FLCarrito flCarrito;
    private PCarritoCliente pCarritoCliente;
    private PCarritoTotal pCarritoTotal;
    private FDConfirmar dEstatus;
    /** Queda en true al enviar el pedido, para reenviarlo por mensaje al terminar. */
    private boolean bEnviado;
    /** Lo elegido en FDEnviarPedido: 0 WhatsApp, 1 otra app; -1 no se reenvía. */
    private int iEnviarPor = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenMenu(R.drawable.i_atras);
        setiResImagenBoton(R.drawable.i_enviar);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sTag) {
        super.mDatosIniciales(sTag);
        // VMCarrito carga el pedido dentro del carrito del usuario, que solo crea Contenido.
        UsuarioActivo oUsuarioActivo = UsuarioActivo.getInstance(this);
        if (oUsuarioActivo.oCarrito == null) oUsuarioActivo.oCarrito = new ObjPedidoActivo();
        vm = new VMCarrito(this, getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("parametro"));
        estado = vm.estado;
        setTheme(estado.iResTema);
        setContentView(R.layout.a_carrito);
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        flCarrito = new FLCarrito();
        flCarrito.setLstDetalles(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles);
        adaptaPagina.addFragment(flCarrito, estado.textoRecurso.sCarrito);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        tlPestanas.setVisibility(View.GONE);
        pCarritoCliente = new PCarritoCliente(this, estado);
        pCarritoTotal = new PCarritoTotal(this, estado);
        pCarritoTotal.mCargarDatos();
        pCarritoCliente.getCbxFormaPago().setOnItemSelectedListener(this);
        pCarritoCliente.getCbxTipoEntrega().setOnItemSelectedListener(this);
        pCarritoCliente.getCbxTipoEmpaquetado().setOnItemSelectedListener(this);
        pCarritoCliente.getChxPagoCon().setOnClickListener(this);
        btnFlotante.setOnClickListener(this);
        mMostrarPedido();
    }

    /**
     * Título, paneles y botón según haya pedido y de quién sea: el cliente envía su carrito
     * (estatus 0), el dueño cambia el estatus del pedido de otro.
     */
    private void mMostrarPedido() {
        ObjPedido oPedido = estado.oUsuarioActivo.oCarrito.oPedido;
        setTitle(oPedido == null ? estado.textoRecurso.sCarrito : estado.textoRecurso.sPedido + " " + oPedido.iId);
        pCarritoCliente.setVisibility(oPedido == null ? View.GONE : View.VISIBLE);
        boolean bMio = oPedido != null && oPedido.iUsu == estado.oUsuarioActivo.oUsuario.iId;
        boolean bDueno = oPedido != null && estado.oUsuarioActivo.isDueno() && !bMio && oPedido.iEstatus < 2;
        btnFlotante.setVisibility((bMio && oPedido.iEstatus == 0) || bDueno ? View.VISIBLE : View.GONE);
        pCarritoCliente.mEditablePagoCon(pCarritoCliente.getChxPagoCon().isChecked());
    }

    /**
     * Copia al pedido lo elegido en el panel del cliente. Entrega 2 cobra el envío y empaque 2 los
     * desechables que calcula PCarritoTotal (envases por el costo del perfil).
     */
    private void mAsignarPedido(ObjPedido oPedido) {
        oPedido.iTFP = mFormaPago();
        oPedido.iTEn = pCarritoCliente.getCbxTipoEntrega().getSelectedItemPosition();
        oPedido.iTEm = pCarritoCliente.getCbxTipoEmpaquetado().getSelectedItemPosition();
        oPedido.fCostoEnvio = oPedido.iTEn == 2 ? estado.oPerfilActivo.oPerfil.fCostoServicio : 0;
        pCarritoTotal.mCargarDatos();
        oPedido.fCostoDesechable = pCarritoTotal.getfDesechable();
        oPedido.fPagoCon = pCarritoCliente.getChxPagoCon().isChecked() ? pCarritoCliente.getPagoCon() : 0;
        oPedido.sNota = pCarritoCliente.getNota();
    }

    /**
     * El combo lista por nombre las formas de pago del perfil; iTFP guarda el código de la elegida
     * en R.array.a_forma_pago (1 efectivo), con el que los hilos ponen sFormaPago. 0 sin elegir.
     */
    private int mFormaPago() {
        Object oElegida = pCarritoCliente.getCbxFormaPago().getSelectedItem();
        return Math.max(0, Arrays.asList(getResources().getStringArray(R.array.a_forma_pago)).indexOf(String.valueOf(oElegida)));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ObjPedido oPedido = estado.oUsuarioActivo.oCarrito.oPedido;
        if (oPedido == null || oPedido.iEstatus != 0) return;
        // Solo un cambio real del usuario se guarda; la carga de los combos no cambia nada.
        if (oPedido.iTFP != mFormaPago() || oPedido.iTEn != pCarritoCliente.getCbxTipoEntrega().getSelectedItemPosition()
                || oPedido.iTEm != pCarritoCliente.getCbxTipoEmpaquetado().getSelectedItemPosition()) {
            mAsignarPedido(oPedido);
            new HiloActualizarCarrito(this, oPedido).execute();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ObjPedido oPedido = estado.oUsuarioActivo.oCarrito.oPedido;
        if (v == pCarritoCliente.getChxPagoCon()) {
            pCarritoCliente.mEditablePagoCon(pCarritoCliente.getChxPagoCon().isChecked());
        } else if (v == btnFlotante && oPedido != null) {
            if (oPedido.iUsu != estado.oUsuarioActivo.oUsuario.iId) {
                dEstatus = new FDConfirmar();
                dEstatus.setsTitulo(estado.textoRecurso.sCambiarEstatus);
                dEstatus.setsMensaje(oPedido.iSurtido == 0 ? estado.textoRecurso.sSurtidoPregunta : estado.textoRecurso.sEntregado);
                dEstatus.show(getSupportFragmentManager(), estado.textoRecurso.sCambiarEstatus);
            } else if (vm.mValidarClienteActivo(this)) {
                mAsignarPedido(oPedido);
                if (oPedido.iTEn == 0) {
                    mMensajeExcepxion(estado.textoRecurso.sDatosRequeridos);
                } else {
                    // El carrito de la sesión, con la forma de pago del combo, sigue a FDEnviarPedido
                    // y a HiloGuardar, que llama a mGuardar.
                    oSesion.setoPedidoCarrito(oPedido);
                    new FDEnviarPedido().show(getSupportFragmentManager(), getString(R.string.pedir_por_whattsapp));
                }
            }
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        ObjPedido oPedido = estado.oUsuarioActivo.oCarrito.oPedido;
        if (dialog == dEstatus || estado.textoRecurso.sCambiarEstatus.equals(dialog.getTag())) {
            // El dueño primero lo marca surtido y después entregado.
            if (oPedido.iSurtido == 0) {
                oPedido.iSurtido = 1;
            } else {
                oPedido.iEntrega = 1;
                oPedido.iEstatus = 2;
            }
            new HiloActualizarPedido(this, oPedido).execute();
        } else if (dialog instanceof FDConfirmar) {
            // Quitar un renglón (HCarrito, getiID = iUPD): queda con cantidad 0.
            for (ObjPedidoDetalle oDetalle : estado.oUsuarioActivo.oCarrito.lstPedidoDetalles) {
                if (oDetalle.iUPD == ((FDConfirmar) dialog).getiID()) {
                    oDetalle.fCantidad = 0;
                    oDetalle.fSurtido = 0;
                    new HiloActualizarCarritoDetalle(this, oDetalle).execute();
                    mMensaje(estado.textoRecurso.sProductoEliminado);
                }
            }
        }
    }

    /** FDEnviarPedido: por dónde reenviar el pedido cuando el servidor lo reciba. */
    @Override
    public void onDialogItemClick(DialogFragment dialog, int iSeleccion) {
        super.onDialogItemClick(dialog, iSeleccion);
        if (dialog instanceof FDEnviarPedido) iEnviarPor = iSeleccion;
    }

    /**
     * HiloGuardar (tras FDEnviarPedido) llama aquí en segundo plano: el carrito de la
     * sesión, con su forma de pago, se envía desde el hilo principal. Enviado deja de ser el carrito
     * (estatus 0) y pasa a en proceso; se sigue mostrando por su id.
     */
    @Override
    public void mGuardar() {
        super.mGuardar();
        runOnUiThread(() -> {
            ObjPedido oPedido = oSesion.getoPedidoCarrito();
            oPedido.iEstatus = 1;
            vm.iUPe = oPedido.iId;
            bEnviado = true;
            new HiloEnviarCarrito(this, oPedido).execute();
        });
    }

    /**
     * Vuelve a leer el pedido y repinta la lista y los paneles. Tras enviar el pedido lo reenvía por
     * lo elegido en FDEnviarPedido: WhatsApp al perfil (otra app si no tiene número) u otra app.
     */
    @Override
    public void mActualizar() {
        super.mActualizar();
        vm.mCargarCarrito(this);
        flCarrito.setLstDetalles(estado.oUsuarioActivo.oCarrito.lstPedidoDetalles);
        flCarrito.mActualizar();
        pCarritoCliente.mActualizar();
        pCarritoTotal.mActualizar();
        mMostrarPedido();
        if (bEnviado) {
            bEnviado = false;
            if (iEnviarPor == 0 && !estado.oPerfilActivo.lstWhatsApp.isEmpty()) {
                vm.mWhatsAppPedido(this);
            } else if (iEnviarPor >= 0) {
                vm.mOtraAppPedido(this);
            }
            iEnviarPor = -1;
        }
    }
}
