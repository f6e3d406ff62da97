/*
 * Shows the details of one stored order and lets the user cancel it, order it again or resend it
 * over WhatsApp. mDatosIniciales reads the order id from the intent, builds VMPedidoDetalle and
 * takes its shared state object. That state must exist before addComponentes builds the client
 * panel, the totals panel and the single detail page. Each menu choice opens an FDConfirmar dialog
 * whose tag is its title text. onDialogPositiveClick matches on that tag to pick the action, and
 * the sCarrito tag comes from the dialog that mActualizar shows.
 */
package top.selvizo.ui._07_pedido_detalle;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import top.selvizo.activity.R;
import top.selvizo.ui.App;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.interfaces.IDialogListener;

public class PedidoDetalle extends App implements IDialogListener {
    private EPedidoDetalle estado;
    private VMPedidoDetalle vm;
    private FLPedidoDetalle flPerfilPedidoDetalle;
    private PDetalleCliente pDetalleCliente;
    private PDetalleTotal pDetalleTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenMenu(R.drawable.i_atras);
        setiResImagenBoton(R.drawable.i_buscar);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sClass) {
        super.mDatosIniciales(sClass);
        // With no extras at all the id falls back to 0, and the view model still queries the order
        // by that id.
        int iPedido = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("parametro");
        vm = new VMPedidoDetalle(this, iPedido);
        estado = vm.estado;
        /* Cargar tema personalizado */
        setTheme(estado.iResTema);
        // The layout is inflated after setTheme so its views pick up the theme chosen from the
        // active profile.
        setContentView(R.layout.a_pedido_detalle);
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        pDetalleCliente = new PDetalleCliente(this, estado);
        pDetalleTotal = new PDetalleTotal(this, estado);
        // Only the totals panel is told to load its data here; the client panel is built from the
        // state alone.
        pDetalleTotal.mCargarDatos();
        flPerfilPedidoDetalle = new FLPedidoDetalle();
        // The fragment gets the state's own list, which the view model has already stripped of
        // zero-quantity lines.
        flPerfilPedidoDetalle.setLstDetalles(estado.oPedidoActivo.lstPedidoDetalles);

        adaptaPagina.addFragment(flPerfilPedidoDetalle, estado.textoRecurso.sPedido);

        // For order id 125 the title is the sPedido text, a space, then 125.
        tbHerramientas.setTitle(estado.textoRecurso.sPedido + " " + estado.oPedidoActivo.oPedido.iId);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        setSupportActionBar(tbHerramientas);
        // There is just one page, so the tab strip is hidden.
        tlPestanas.setVisibility(View.GONE);
        btnFlotante.setImageResource(R.drawable.i_buscar);
        btnFlotante.setOnClickListener(this);
        mLog("Salio");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el menu; esto añade elementos a la barra de accion si esta presente.
        getMenuInflater().inflate(R.menu.m_detalle_pedido, menu);
        // Items are picked by position in m_detalle_pedido, so reordering that menu resource
        // changes which item each line controls.
        menu.getItem(1).setVisible(isVisibleWhatsApp());
        // The "cancel" item (itmCancelar, third in m_detalle_pedido) shows only while the order's
        // iEstatus is 0.
        menu.getItem(2).setVisible(estado.oPedidoActivo.oPedido.iEstatus == 0);
        return true;
    }

    /**
     * Compares the order's creation day with today. The first ten characters of sCreado, in
     * yyyy-MM-dd form, lose their dashes and become a yyyyMMdd integer. Any exception, such as a
     * short, null or non-numeric sCreado, leaves the result false.
     */
    private boolean isVisibleWhatsApp() {
        boolean hoy = false;
        try {
            int iFecha = Integer.parseInt(estado.oPedidoActivo.oPedido.sCreado.substring(0, 10).replace("-", ""));
            int iFechaHoy = Integer.parseInt(mFechaActual());
            hoy = !estado.oPerfilActivo.lstWhatsApp.isEmpty() && iFecha == iFechaHoy;
        } catch (Exception ex) {
        }

        return hoy;
    }

    /**
     * MONTH is zero-based, so index 2 becomes "3" and is padded to "03"; day 5 becomes "05". The
     * result then matches the integer built from sCreado.
     */
    private String mFechaActual() {
        Calendar current = Calendar.getInstance();
        String anio = String.valueOf(current.get(Calendar.YEAR));

        String mes = String.valueOf(current.get(Calendar.MONTH) + 1);
        mes = mes.length() == 1 ? "0" + mes : mes;

        String dia = String.valueOf(current.get(Calendar.DAY_OF_MONTH));
        dia = dia.length() == 1 ? "0" + dia : dia;

        return anio + mes + dia;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Controle los clics en elementos de la barra de accion aqui.
        int id = item.getItemId();

        // The title string is also the show tag, and onDialogPositiveClick uses that tag to tell
        // the dialogs apart.
        if (id == R.id.itmCancelar) {
            FDConfirmar dEliminar = new FDConfirmar();
            dEliminar.setsTitulo(estado.textoRecurso.sEliminar);
            dEliminar.setsMensaje(estado.textoRecurso.sCancelarPedidoPregunta);
            dEliminar.show(getSupportFragmentManager(), estado.textoRecurso.sEliminar);
        } else if (id == R.id.itmPedir) {
            FDConfirmar dPedir = new FDConfirmar();
            dPedir.setsTitulo(estado.textoRecurso.sPedir);
            dPedir.setsMensaje(estado.textoRecurso.sPedirPregunta);
            dPedir.show(getSupportFragmentManager(), estado.textoRecurso.sPedir);
        } else if (id == R.id.itmWhattsApp) {
            FDConfirmar dReenviar = new FDConfirmar();
            dReenviar.setsTitulo(estado.textoRecurso.sReenviar);
            dReenviar.setsMensaje(estado.textoRecurso.sReenviarPregunta);
            dReenviar.show(getSupportFragmentManager(), estado.textoRecurso.sReenviar);
        } else {
            // Any other id, including the back arrow set as the toolbar's menu image, closes the
            // screen.
            finish();
        }

        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        // Dialogs are matched by the tag each one was shown with.
        if (estado.textoRecurso.sEliminar.equals(dialog.getTag())) {
            // The status is set to 4 and the note replaced before HiloActualizarPedido receives
            // the changed order object.
            estado.oPedidoActivo.oPedido.iEstatus = 4;
            estado.oPedidoActivo.oPedido.sNota = estado.textoRecurso.sCanceladoPorUsuario;
            new HiloActualizarPedido(this, estado.oPedidoActivo.oPedido).execute();
        } else if (estado.textoRecurso.sPedir.equals(dialog.getTag())) {
            new HiloCopiarPedido(this, estado.oPedidoActivo.oPedido.iId).execute();
        } else if (estado.textoRecurso.sReenviar.equals(dialog.getTag())) {
            // mWhatsAppReenvioPedido takes the first number from lstWhatsApp. It relies on the
            // menu item being visible only when that list is non-empty.
            vm.mWhatsAppReenvioPedido(PedidoDetalle.this);
        } else if (estado.textoRecurso.sCarrito.equals(dialog.getTag())) {
            startActivity(new Intent(this, Carrito.class));
            finish();
        }
        mLog("Salio");

    }

    @Override
    protected void onResume() {
        super.onResume();
        mLog("Salio");
    }

    @Override
    public void mMostrarBarraProgreso(boolean bVisible) {
        // The progress bar and the content are shown opposite each other.
        pbProgreso.setVisibility(bVisible ? View.VISIBLE : View.GONE);
        vpPaginaContenedor.setVisibility(bVisible ? View.GONE : View.VISIBLE);
        btnFlotante.setVisibility(bVisible ? View.GONE : View.VISIBLE);
        pDetalleCliente.setVisibility(bVisible ? View.GONE : View.VISIBLE);
        pDetalleTotal.setVisibility(bVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        mLog("Salio");
    }

    @Override
    public void mActualizar() {
        // After the base refresh, the user is asked whether to open the cart. A positive answer
        // reaches the sCarrito branch of onDialogPositiveClick.
        super.mActualizar();
        /* Agregar a carrito */
        FDConfirmar dCarrito = new FDConfirmar();
        dCarrito.setsTitulo(estado.textoRecurso.sProductoAgregado);
        dCarrito.setsMensaje(estado.textoRecurso.sCarritoPregunta);
        dCarrito.show(getSupportFragmentManager(), estado.textoRecurso.sCarrito);
        mLog("Salio");
    }
}
