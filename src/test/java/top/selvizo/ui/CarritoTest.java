package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPedidoDetalle;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._06_pedido.Pedido;
import top.selvizo.ui._07_cuenta.Cuenta;
import top.selvizo.ui._07_pedido_detalle.PedidoDetalle;

/**
 * The cart and the orders: add to cart, the cart, send the order, the owner's work, my orders, one order. A tall
 * screen, so that every row of a cart is laid out.
 */
@Config(qualifiers = "h1000dp")
public class CarritoTest extends Programa {

    @Test
    public void comprarAgregaElProductoAlCarritoAbierto() throws Exception {
        // As cliente, whose cart is order 2, one tap on imaMas makes the quantity 2 before
        // accepting.
        Detalle detalle = detalle("cliente", "cliente123");
        DialogFragment dAgregar = comprar(detalle, "Grande");
        dAgregar.getDialog().findViewById(R.id.imaMas).performClick();
        // Because an open cart exists, accepting must add a line to order 2 with
        // getWSCrearPedidoDetalle instead of creating an order. The chosen size travels as
        // sComentarios.
        JsonObject json = llamada("getWSCrearPedidoDetalle", () -> boton(dAgregar, DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, json.get("iUPe").getAsInt());
        assertEquals(40, json.get("iPCo").getAsInt());
        assertEquals("Grande", json.get("sComentarios").getAsString());
        assertEquals(2f, json.get("fCantidad").getAsFloat(), 0);
        // The line's price holds the chosen option's cost: 12 and 3 for "Grande"
        assertEquals(15f, json.get("fPrecio").getAsFloat(), 0);
        // The Carrito dialog only appears after the call returns, so waiting for it also waits for
        // the server row and the local line. The new line is the second of order 2, after the one
        // already there.
        esperar(() -> detalle.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 5000);
        assertEquals(1, servidor.getFilas("pedido_detalle", "iUPe", 2, "iPCo", 40).size());
        List<ObjPedidoDetalle> lstLineas = MPedidoDetalle.getInstance(detalle).mConsultarPorPedido(2);
        assertEquals(2, lstLineas.size());
        assertEquals(40, lstLineas.get(1).iPCo);
        assertEquals(2f, lstLineas.get(1).fCantidad, 0);

        // The dialog's positive button opens the cart screen, which lists order 2 with both
        // products.
        boton(dialogo(detalle, "Carrito"), DialogInterface.BUTTON_POSITIVE);
        Carrito carrito = siguiente(Carrito.class, 5000);
        assertTrue(textos(carrito).toString(), textos(carrito).containsAll(List.of("Pedido 2", "Cuernito", "Concha de vainilla")));
    }

    @Test
    public void sinCarritoLaCompraCreaElPedidoYSuRenglonSePuedeQuitar() throws Exception {
        Detalle detalle = detalle("lucia", "lucia123");
        DialogFragment dAgregar = comprar(detalle, "Grande");
        // lucia has no open order, so the same purchase must call getWSCrearPedido instead. That
        // creates order 3 for user 3, with status 0 and a single line.
        JsonObject json = llamada("getWSCrearPedido", () -> boton(dAgregar, DialogInterface.BUTTON_POSITIVE));
        assertEquals(3, json.get("iUsu").getAsInt());
        assertEquals(15f, json.get("fPrecio").getAsFloat(), 0);
        esperar(() -> detalle.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 5000);
        assertEquals(0, servidor.getFilas("pedido", "iId", 3, "iUsu", 3).get(0).get("iEstatus").getAsInt());
        assertEquals(1, servidor.getFilas("pedido_detalle", "iUPe", 3, "iPCo", 40).size());
        // Locally the new order becomes lucia's cart in profile 1.
        assertEquals(3, MPedido.getInstance(detalle).mConsultarPorUsuarioCarrito(3, 1).iId);

        boton(dialogo(detalle, "Carrito"), DialogInterface.BUTTON_POSITIVE);
        Carrito carrito = siguiente(Carrito.class, 5000);
        RecyclerView rvLista = lista(carrito.getWindow().getDecorView(), "Concha de vainilla");
        // Removal goes through the Eliminar dialog as a quantity update to 0, not a delete. The
        // local line stays with fCantidad 0, and the list drops it to zero items.
        rvLista.getChildAt(0).findViewById(R.id.imaEliminar).performClick();
        json = llamada("getWSActualizarPedidoDetalle", () -> boton(dialogo(carrito, "Eliminar"), DialogInterface.BUTTON_POSITIVE));
        assertEquals(0f, json.get("fCantidad").getAsFloat(), 0);
        esperar(() -> rvLista.getAdapter().getItemCount() == 0, 5000);
        assertEquals(0f, MPedidoDetalle.getInstance(carrito).mConsultarPorPedido(3).get(0).fCantidad, 0);
    }

    @Test
    public void elInvitadoQueCompraVaAlLogin() throws Exception {
        // The guest case: empty user, so nothing is stored as signed in. Tapping buy shows a
        // sign-in dialog whose positive button must lead to Login. The server's call log shows no
        // order was created.
        Detalle detalle = detalle("", "");
        detalle.findViewById(R.id.lblComprar).performClick();
        boton(dialogo(detalle, "No has iniciado sesión"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Login.class.getName(), siguienteIntent(2000).getComponent().getClassName());
        assertTrue(servidor.getFilas("llamada", "sMetodo", "getWSCrearPedido").isEmpty());
    }

    @Test
    public void enElCarritoSeCambiaLaCantidadYLosDatosDePagoYSeEnviaElPedido() throws Exception {
        Detalle detalle = detalle("cliente", "cliente123");
        DialogFragment dAgregar = comprar(detalle, "Grande");
        boton(dAgregar, DialogInterface.BUTTON_POSITIVE);
        esperar(() -> detalle.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 10000);
        boton(dialogo(detalle, "Carrito"), DialogInterface.BUTTON_POSITIVE);
        Carrito carrito = siguiente(Carrito.class, 5000);
        MPedido mPedido = MPedido.getInstance(carrito);

        RecyclerView rvLista = lista(carrito.getWindow().getDecorView(), "Cuernito");
        // Cuernito is the first row of cliente's cart. One tap on imaMas sends quantity 5, so the
        // line held 4 before the tap.
        JsonObject json = llamada("getWSActualizarPedidoDetalle", () -> rvLista.getChildAt(0).findViewById(R.id.imaMas).performClick());
        assertEquals(5f, json.get("fCantidad").getAsFloat(), 0);
        esperar(() -> MPedidoDetalle.getInstance(carrito).mConsultarPorPedido(2).get(0).fCantidad == 5, 5000);

        // Item 2 of the delivery spinner is saved on order 2 as iTEn 2 through
        // getWSActualizarPedido. The wait makes sure the local order has it before the next step.
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEntrega)).setSelection(2));
        esperar(() -> mPedido.mConsultarPorId(2).iTEn == 2, 5000);
        ((EditText) carrito.findViewById(R.id.txtNota)).setText("Sin azúcar");

        // Sin forma de pago elegida va el código 0 de a_forma_pago. Enviar abre FDEnviarPedido, que lo
        // pide por WhatsApp; HiloGuardar -> Carrito.mGuardar lo envía y después se reenvía.
        json = enviar(carrito);
        // The sent order carries status 1, payment code 0, and delivery 2 with its shipping cost
        // of 25, plus the note typed only into the field. That shows sending saves the note too.
        assertEquals(List.of(1, 0, 2), List.of(json.get("iEstatus").getAsInt(), json.get("iTFP").getAsInt(), json.get("iTEn").getAsInt()));
        assertEquals(25f, json.get("fCostoEnvio").getAsFloat(), 0);
        assertEquals("Sin azúcar", json.get("sNota").getAsString());
        Intent intent = siguienteIntent(5000);
        // The intent is taken first, and server and local order then both show status 1. The user
        // has no cart left in profile 1, so the next purchase starts a new order.
        assertEquals(1, servidor.getFilas("pedido", "iId", 2).get(0).get("iEstatus").getAsInt());
        ObjPedido oPedido = mPedido.mConsultarPorId(2);
        assertEquals(List.of(1, 0), List.of(oPedido.iEstatus, oPedido.iTFP));
        assertNull(mPedido.mConsultarPorUsuarioCarrito(2, 1));

        // Se reenvía por WhatsApp al número del perfil, cada producto una vez.
        assertEquals("com.whatsapp", intent.getPackage());
        String sTexto = intent.getData().getQueryParameter("text");
        // Splitting on the product line with limit -1 and subtracting one counts how often it
        // occurs, so each product must appear exactly once. The asterisk is escaped because split
        // takes a regex.
        assertEquals(sTexto, 1, sTexto.split("  Cuernito\\*", -1).length - 1);
        assertEquals(sTexto, 1, sTexto.split("  Concha de vainilla\\*", -1).length - 1);
        assertTrue(sTexto, sTexto.contains("Pago: Pago al recoger\nEntrega: Envío a domicilio") && sTexto.contains("Nota: *Notas:* Sin azúcar"));
    }

    @Test
    public void enEfectivoElPedidoLlevaConCuantoSePaga() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123");
        // Contenido's order button goes straight to the cart, without buying first.
        contenido.findViewById(R.id.btnPedido).performClick();
        Carrito carrito = siguiente(Carrito.class, 5000);
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEntrega)).setSelection(1));
        // La forma de pago se elige antes de enviar, en el combo del panel: Efectivo muestra con cuánto se paga.
        JsonObject json = llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxFormaPago)).setSelection(1));
        assertEquals(1, json.get("iTFP").getAsInt());
        View chxPagoCon = carrito.findViewById(R.id.chxPagoCon);
        esperar(chxPagoCon::isShown, 5000);
        chxPagoCon.performClick();
        ((EditText) carrito.findViewById(R.id.txtPagoCon)).setText("500");
        // Ticking the box and typing 500 makes the send carry fPagoCon 500. The WhatsApp text
        // shows it as $500.0, and the sent order's detail shows it as well.
        json = enviar(carrito);
        assertEquals(500f, json.get("fPagoCon").getAsFloat(), 0);
        String sTexto = siguienteIntent(5000).getData().getQueryParameter("text");
        assertTrue(sTexto, sTexto.contains("Pago: Efectivo ($500.0)"));
        tocar(pedidos(contenido), "Pedido: 2");
        assertTrue(textos(siguiente(PedidoDetalle.class, 5000)).containsAll(List.of("Efectivo", "500.0")));
    }

    @Test
    public void losDesechablesDelPedidoSonLosQueCalculaElCarrito() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123");
        tocar(contenido, "Concha de vainilla");
        Detalle detalle = siguiente(Detalle.class, 5000);
        DialogFragment dAgregar = comprar(detalle, "Grande");
        dAgregar.getDialog().findViewById(R.id.imaMas).performClick();
        dAgregar.getDialog().findViewById(R.id.imaMas).performClick();
        boton(dAgregar, DialogInterface.BUTTON_POSITIVE);
        esperar(() -> detalle.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 10000);
        boton(dialogo(detalle, "Carrito"), DialogInterface.BUTTON_POSITIVE);
        Carrito carrito = siguiente(Carrito.class, 5000);
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEntrega)).setSelection(1));
        // Para llevar: 4 cuernitos y 3 conchas, 6 por envase, van en 2 envases de $2.00.
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEmpaquetado)).setSelection(2));
        // The packaging line "+ $4.00" appears only once the cart has recalculated, so it is
        // waited for before sending. The sent fCostoDesechable and the order's detail must both
        // match it.
        esperar(() -> textos(carrito).contains("+ $4.00"), 5000);
        JsonObject json = enviar(carrito);
        assertEquals(4f, json.get("fCostoDesechable").getAsFloat(), 0);
        tocar(pedidos(contenido), "Pedido: 2");
        assertTrue(textos(siguiente(PedidoDetalle.class, 5000)).contains("+ $4.00"));
    }

    @Test
    public void unRenglonQuitadoNoSeMuestraNiSeCopia() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123");
        tocar(contenido, "Concha de vainilla");
        Detalle detalle = siguiente(Detalle.class, 5000);
        boton(comprar(detalle, "Grande"), DialogInterface.BUTTON_POSITIVE);
        esperar(() -> detalle.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 10000);
        boton(dialogo(detalle, "Carrito"), DialogInterface.BUTTON_POSITIVE);
        Carrito carrito = siguiente(Carrito.class, 5000);
        // The new Concha line is the second row here, index 1, after the Cuernito already in cart
        // 2.
        lista(carrito.getWindow().getDecorView(), "Concha de vainilla").getChildAt(1).findViewById(R.id.imaEliminar).performClick();
        llamada("getWSActualizarPedidoDetalle", () -> boton(dialogo(carrito, "Eliminar"), DialogInterface.BUTTON_POSITIVE));
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEntrega)).setSelection(1));
        enviar(carrito);
        String sTexto = siguienteIntent(5000).getData().getQueryParameter("text");
        // A line brought to zero must be absent from the WhatsApp text and from the sent order's
        // detail.
        assertFalse(sTexto, sTexto.contains("Concha de vainilla"));

        tocar(pedidos(contenido), "Pedido: 2");
        PedidoDetalle enviado = siguiente(PedidoDetalle.class, 5000);
        assertFalse(textos(enviado).contains("Concha de vainilla"));
        menu(enviado, R.id.itmPedir);
        llamada("getWSCopiarPedido", () -> boton(dialogo(enviado, "Pedir"), DialogInterface.BUTTON_POSITIVE));
        esperar(() -> enviado.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 5000);
        // Copying the sent order with Pedir creates order 3 with a single line, so the
        // zero-quantity line is not copied.
        assertEquals(1, MPedidoDetalle.getInstance(enviado).mConsultarPorPedido(3).size());
    }

    @Test
    public void laCopiaDeUnPedidoEnviadoNombraSuPagoEntregaYEmpaque() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123");
        contenido.findViewById(R.id.btnPedido).performClick();
        Carrito carrito = siguiente(Carrito.class, 5000);
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEntrega)).setSelection(1));
        llamada("getWSActualizarPedido", () -> ((Spinner) carrito.findViewById(R.id.cbxTipoEmpaquetado)).setSelection(1));
        // Delivery and packaging are both item 1 and no payment is chosen, so only codes are sent.
        // The copy made below, order 3, must still show them as named text.
        enviar(carrito);

        // El servidor guarda los códigos; la copia que devuelve se nombra como un pedido enviado.
        tocar(pedidos(contenido), "Pedido: 2");
        PedidoDetalle enviado = siguiente(PedidoDetalle.class, 5000);
        menu(enviado, R.id.itmPedir);
        llamada("getWSCopiarPedido", () -> boton(dialogo(enviado, "Pedir"), DialogInterface.BUTTON_POSITIVE));
        esperar(() -> enviado.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 5000);
        tocar(pedidos(contenido), "Pedido: 3");
        List<String> textos = textos(siguiente(PedidoDetalle.class, 5000));
        assertTrue(textos.toString(), textos.containsAll(List.of("Pago al recoger", "Recoger en el local", "Para comer aquí")));
    }

    @Test
    public void buscarEnMisPedidosDejaLosQueMuestranElTexto() throws Exception {
        Activity pedidos = pedidos(entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123"));
        pedidos.findViewById(R.id.btnFlotante).performClick();
        DialogFragment dBuscar = dialogo(pedidos, "Buscar");
        ((EditText) dBuscar.getDialog().findViewById(R.id.txtBuscar)).setText("Pedido: 1");
        boton(dBuscar, DialogInterface.BUTTON_POSITIVE);
        esperar(() -> !textos(pedidos).contains("Pedido: 2"), 5000);
        assertTrue(textos(pedidos).contains("Pedido: 1"));
        // Una búsqueda vacía los muestra todos otra vez.
        pedidos.findViewById(R.id.btnFlotante).performClick();
        boton(dialogo(pedidos, "Buscar"), DialogInterface.BUTTON_POSITIVE);
        esperar(() -> textos(pedidos).containsAll(List.of("Pedido: 1", "Pedido: 2")), 5000);
    }

    @Test
    public void elDuenoSurteElPedidoDeUnClienteYCambiaSuEstatus() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "dueno", "dueno123");
        NavigationView nvMenu = contenido.findViewById(R.id.nvMenu);
        ((NavigationView.OnNavigationItemSelectedListener) contenido).onNavigationItemSelected(nvMenu.getMenu().findItem(R.id.nav_contenido_mi_cuenta));
        Activity cuenta = siguiente(Cuenta.class, 5000);
        ((ViewPager2) cuenta.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(1, false);
        tocar(cuenta, "Pedido: 1");
        Carrito carrito = siguiente(Carrito.class, 5000);
        List<String> textos = textos(carrito);
        // The owner opens the customer's order 1 with its total and packaging cost.
        assertTrue(textos.toString(), textos.containsAll(List.of("Pedido 1", "Carlos Méndez", "$360.00", "+ $4.00")));

        View fila = lista(carrito.getWindow().getDecorView(), "Concha de vainilla").getChildAt(0);
        assertEquals(View.GONE, fila.findViewById(R.id.imaMas).getVisibility());
        JsonObject json = llamada("getWSActualizarPedidoDetalle", () -> fila.findViewById(R.id.imaMenosSurtido).performClick());
        assertEquals(1, json.get("iUPD").getAsInt());
        assertEquals(5f, json.get("fSurtido").getAsFloat(), 0);
        esperar(() -> textos(carrito).contains("$345.00"), 5000);
        assertEquals(5f, MPedidoDetalle.getInstance(carrito).mConsultarPorPedido(1).get(0).fSurtido, 0);

        carrito.findViewById(R.id.btnFlotante).performClick();
        // The status change runs twice. The first press saves iSurtido 1. The second ends with
        // iEntrega 1 and status 2 on the server and locally, after which the floating button is
        // hidden.
        json = llamada("getWSActualizarPedido", () -> boton(dialogo(carrito, "Cambiar estatus"), DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, json.get("iSurtido").getAsInt());
        esperar(() -> MPedido.getInstance(carrito).mConsultarPorId(1).iSurtido == 1, 5000);
        carrito.findViewById(R.id.btnFlotante).performClick();
        llamada("getWSActualizarPedido", () -> boton(dialogo(carrito, "Cambiar estatus"), DialogInterface.BUTTON_POSITIVE));
        esperar(() -> carrito.findViewById(R.id.btnFlotante).getVisibility() == View.GONE, 5000);
        JsonObject oPedido = servidor.getFilas("pedido", "iId", 1).get(0);
        assertEquals(List.of(1, 1, 2), List.of(oPedido.get("iSurtido").getAsInt(), oPedido.get("iEntrega").getAsInt(), oPedido.get("iEstatus").getAsInt()));
        assertEquals(2, MPedido.getInstance(carrito).mConsultarPorId(1).iEstatus);
    }

    @Test
    public void misPedidosCancelaElAbiertoPideOtraVezUnoEnviadoYLoReenvia() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "cliente", "cliente123");
        Activity pedidos = pedidos(contenido);
        assertTrue(textos(pedidos).containsAll(List.of("Pedido: 1", "Pedido: 2")));

        tocar(pedidos, "Pedido: 2");
        PedidoDetalle detalle = siguiente(PedidoDetalle.class, 5000);
        menu(detalle, R.id.itmCancelar);
        JsonObject json = llamada("getWSActualizarPedido", () -> boton(dialogo(detalle, "Eliminar"), DialogInterface.BUTTON_POSITIVE));
        // Cancelling the open order 2 sends status 4 with a fixed note and closes the detail
        // screen.
        assertEquals(4, json.get("iEstatus").getAsInt());
        assertEquals("Cancelado por el usuario", json.get("sNota").getAsString());
        esperar(detalle::isFinishing, 5000);
        assertEquals(4, MPedido.getInstance(detalle).mConsultarPorId(2).iEstatus);

        tocar(pedidos, "Pedido: 1");
        PedidoDetalle enviado = siguiente(PedidoDetalle.class, 5000);
        assertTrue(textos(enviado).toString(), textos(enviado).containsAll(List.of("Efectivo", "500.0", "Para llevar (desechable)", "Tocar el timbre", "+ $4.00", "$389.00")));
        // Sent order 1 shows its cash payment, packaging, note and totals, and hides itmCancelar.
        // menu therefore only reads the item here.
        assertFalse(menu(enviado, R.id.itmCancelar).isVisible());
        menu(enviado, R.id.itmPedir);
        json = llamada("getWSCopiarPedido", () -> boton(dialogo(enviado, "Pedir"), DialogInterface.BUTTON_POSITIVE));
        // The source order id travels as the string "1". The copy becomes cart 3 with both lines,
        // and the Carrito dialog is dismissed with its negative button so the screen stays put.
        assertEquals("1", json.get("pedido").getAsString());
        esperar(() -> enviado.getSupportFragmentManager().findFragmentByTag("Carrito") != null, 5000);
        ObjPedido oCopia = MPedido.getInstance(enviado).mConsultarPorUsuarioCarrito(2, 1);
        assertEquals(3, oCopia.iId);
        assertEquals(2, MPedidoDetalle.getInstance(enviado).mConsultarPorPedido(3).size());
        boton(dialogo(enviado, "Carrito"), DialogInterface.BUTTON_NEGATIVE);

        // La copia es de hoy: se puede reenviar por WhatsApp, con su empaque y su nota.
        tocar(pedidos(contenido), "Pedido: 3");
        PedidoDetalle copia = siguiente(PedidoDetalle.class, 5000);
        menu(copia, R.id.itmWhattsApp);
        boton(dialogo(copia, "Reenviar"), DialogInterface.BUTTON_POSITIVE);
        String sTexto = siguienteIntent(2000).getData().getQueryParameter("text");
        // The resent text opens with the resend mark and the copy's number, and repeats its
        // packaging and note.
        assertTrue(sTexto, sTexto.startsWith("_*(Reenvio)*_\nPedido 3 ") && sTexto.contains("Empaque: Para llevar (desechable)") && sTexto.contains("Tocar el timbre"));
    }

    /** Taps the cart's send button and asks for the order by WhatsApp in FDEnviarPedido: what the server received. */
    private JsonObject enviar(Carrito carrito) throws Exception {
        // The floating button opens the send choices. Item 0 of the dialog's list is taken as the
        // WhatsApp option, and the resulting getWSEnviarPedido request body is returned.
        carrito.findViewById(R.id.btnFlotante).performClick();
        ListView lvEnviar = ((AlertDialog) dialogo(carrito, "Pedir por WhatsApp").getDialog()).getListView();
        return llamada("getWSEnviarPedido", () -> lvEnviar.performItemClick(null, 0, 0));
    }

    /** Contenido's drawer item "Pedidos": the Pedido screen. */
    private static Activity pedidos(Activity contenido) throws Exception {
        NavigationView nvMenu = contenido.findViewById(R.id.nvMenu);
        ((NavigationView.OnNavigationItemSelectedListener) contenido).onNavigationItemSelected(nvMenu.getMenu().findItem(R.id.nav_contenido_pedidos));
        return siguiente(Pedido.class, 5000);
    }

    /** Chooses that toolbar menu item when it is shown; returns the item. */
    private static MenuItem menu(Activity activity, int iId) {
        // An item hidden for this order is returned without being chosen, so a caller can assert
        // that it is not visible.
        MenuItem item = ((Toolbar) activity.findViewById(R.id.tbHerramientas)).getMenu().findItem(iId);
        if (item.isVisible()) {
            activity.onOptionsItemSelected(item);
        }
        return item;
    }

    /** From the start, the user enters the bakery and taps the card of "Concha de vainilla": its Detalle. */
    private static Detalle detalle(String sUsuario, String sClave) throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", sUsuario, sClave);
        tocar(contenido, "Concha de vainilla");
        return siguiente(Detalle.class, 5000);
    }

    /** Answers the required size question with that option and taps the buy label: the quantity dialog. */
    private static DialogFragment comprar(Detalle detalle, String sTamano) throws Exception {
        for (RadioButton rb : vistas(detalle.getWindow().getDecorView(), RadioButton.class)) {
            // Option labels start with the size followed by a tab. Matching on that prefix picks
            // "Grande" and no longer label that merely begins with it.
            if (rb.getText().toString().startsWith(sTamano + "\t")) {
                rb.performClick();
            }
        }
        detalle.findViewById(R.id.lblComprar).performClick();
        DialogFragment d = dialogo(detalle, "Agregar");
        // A null here means the buy tap led elsewhere, as it does for the guest, who gets the
        // sign-in dialog instead.
        assertNotNull(d);
        return d;
    }

    /** Taps the row of the shown list that shows that text. */
    private static void tocar(Activity activity, String sTexto) throws Exception {
        RecyclerView[] rv = new RecyclerView[1];
        // Waits until a shown list holds the text, then clicks only the first row that shows it.
        esperar(() -> (rv[0] = lista(activity.getWindow().getDecorView(), sTexto)) != null, 5000);
        for (int i = 0; i < rv[0].getChildCount(); i++) {
            if (textos(rv[0].getChildAt(i)).contains(sTexto)) {
                rv[0].getChildAt(i).performClick();
                return;
            }
        }
    }

    /**
     * Presses a button by its DialogInterface constant. The fragment's dialog is cast to
     * AlertDialog, so this only works for dialogs of that type.
     */
    private static void boton(DialogFragment d, int iBoton) {
        ((AlertDialog) d.getDialog()).getButton(iBoton).performClick();
    }

    /**
     * Like Runnable, but may throw checked exceptions, so actions can call the throwing helpers.
     */
    private interface Accion {
        void run() throws Exception;
    }

    /** Runs the action and waits for the server to receive a call of that method: its decoded "json". */
    private JsonObject llamada(String sMetodo, Accion accion) throws Exception {
        // The log size is counted before the action, so only calls made after it are searched. An
        // earlier call of the same method therefore cannot end the wait, and the first new match
        // is the one returned.
        int iAntes = servidor.getTabla("llamada").size();
        accion.run();
        JsonObject[] o = new JsonObject[1];
        esperar(() -> {
            List<JsonObject> lst = servidor.getTabla("llamada");
            for (int i = iAntes; i < lst.size(); i++) {
                if (lst.get(i).get("sMetodo").getAsString().equals(sMetodo)) {
                    o[0] = lst.get(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        // A logged call that has a "json" string is parsed into its request body. Otherwise the
        // logged row itself is returned.
        return o[0].has("json") ? new JsonParser().parse(o[0].get("json").getAsString()).getAsJsonObject() : o[0];
    }
}
