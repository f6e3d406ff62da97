/*
 * Drives the content screen under Robolectric after signing in as the profile's owner. The tests
 * cover its tabs and cards, search and the star filter, settings, social-network links, contact
 * options, sharing a card and push notifications. Each test starts from entrar, acts through
 * views, menus or dialogs, and idles the main looper so posted work runs before it asserts. The
 * helpers boton, cajon, pie and tarjeta wrap the repeated steps of pressing a dialog button,
 * choosing a drawer item, reading the footer and finding a card in the list. Effects on the server
 * are checked against rows read from servidor, polled with esperar.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._01_bienvenida.Bienvenida;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._06_notificacion.Notificacion;
import top.selvizo.ui._06_pedido.Pedido;

/** The content screen Contenido of the selling profile, entered by its owner from the program's start. */
public class ContenidoTest extends Programa {

    /**
     * Profile name passed to entrarAlPerfil and expected again in the drawer header.
     */
    private static final String PERFIL = "Panadería La Espiga";


    private static Contenido entrar() throws Exception {
        // Signs in with the owner's credentials; the cast assumes the activity entrarAlPerfil
        // returns is the content screen.
        return (Contenido) entrarAlPerfil(PERFIL, "dueno", "dueno123");
    }

    /** Presses a button of the AlertDialog that a dialog fragment shows. */
    private static void boton(DialogFragment d, int iBoton) {
        ((AlertDialog) d.getDialog()).getButton(iBoton).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a drawer item as a person's tap would. */
    private static void cajon(Contenido c, int iItem) {
        NavigationView nv = c.findViewById(R.id.nvMenu);
        MenuItem item = nv.getMenu().findItem(iItem);
        // Fails, naming the item's title, when the item is hidden, since a person could not tap
        // it.
        assertTrue(item.getTitle() + " oculto", item.isVisible());
        // Calls the activity's listener directly instead of clicking a drawer row, so the drawer
        // need not be opened first.
        c.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pie(Activity a) {
        // Takes the first text found under the footer view, which the tests compare with strings
        // such as "6 / 7" or "Pastel: (2 / 2)".
        return textos(a.findViewById(R.id.lblPiePagina)).get(0);
    }

    /** The card of the shown list (not a pager's own) that shows that text, scrolled into view. */
    private static View tarjeta(Contenido c, String sTexto) {
        // Picks the first visible RecyclerView whose parent is not a ViewPager2, which skips the
        // pager's own inner RecyclerView.
        RecyclerView rv = vistas(c.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.isShown() && !(r.getParent() instanceof ViewPager2)).findFirst().get();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            // Scrolling to each position and idling gets position p laid out, because
            // findViewHolderForAdapterPosition gives null for positions that are not laid out.
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            View v = rv.findViewHolderForAdapterPosition(p).itemView;
            if (textos(v).contains(sTexto)) {
                return v;
            }
        }
        // Reached only when no item in the adapter contains the text.
        throw new AssertionError(sTexto + " no está en la lista");
    }

    @Test
    public void muestraPestanasTarjetasCabeceraYBotonesYAbreUnaTarjeta() throws Exception {
        Contenido c = entrar();
        // Tab titles, section names, the "new" card and the footer count "6 / 7" must all appear
        // on the first page.
        assertTrue(textos(c).toString(), textos(c).containsAll(Arrays.asList("Productos", "Servicios", "Nosotros", "Listas",
                "Pan dulce", "Pasteles", c.getString(R.string.nuevo), "6 / 7")));
        // Header view 0 of the drawer must show the profile name, the user name and the role.
        View cabecera = ((NavigationView) c.findViewById(R.id.nvMenu)).getHeaderView(0);
        assertTrue(textos(cabecera).toString(), textos(cabecera).containsAll(Arrays.asList(PERFIL, "dueno", "Dueño")));
        assertEquals(View.VISIBLE, c.findViewById(R.id.btnFlotante2).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.btnPedido).getVisibility());
        assertTrue(c.findViewById(R.id.btnNuevo).isShown());

        // The editable list publication starts with the "new" card
        ((ViewPager2) c.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(3, false);
        // Switching to the fourth page without smooth scrolling, then idling, lays that page out
        // before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textos(c).toString(), textos(c).contains(c.getString(R.string.nuevo)));

        ((ViewPager2) c.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Under the owner's "new" card (iTPr 1), the concha's card with its price and its recipe row
        View concha = tarjeta(c, "Concha de vainilla");
        assertTrue(textos(concha).toString(), textos(concha).containsAll(Arrays.asList("$12", "Receta de conchas")));
        concha.performClick();
        // Clicking the card must start Detalle with the card's id, 40, in the "parametro" extra.
        Intent intent = siguienteIntent(5000);
        assertEquals(Detalle.class.getName(), intent.getComponent().getClassName());
        assertEquals(40, intent.getIntExtra("parametro", 0));
    }

    @Test
    public void buscaGuardaElHistoricoRegistraLaBusquedaYFiltra() throws Exception {
        Contenido c = entrar();
        // The first floating button opens the search dialog, which dialogo finds by its tag
        // string.
        c.findViewById(R.id.btnFlotante).performClick();
        DialogFragment dBuscar = dialogo(c, c.getString(R.string.buscar));
        ((AutoCompleteTextView) dBuscar.getDialog().findViewById(R.id.txtBuscar)).setText("Pastel");
        boton(dBuscar, AlertDialog.BUTTON_POSITIVE);

        // Two of two cards match "Pastel", and the footer puts the query before the counts.
        assertEquals("Pastel: (2 / 2)", pie(c));
        // The query is kept as the search history in the app's preferences.
        assertEquals("Pastel", SPreferencesApp.getInstance(c).getObjAjuste().sHistoricoBusqueda);
        // A registro row with iTRe 3 must record the search text for user 1 on profile 1; it is
        // polled before the row is read.
        esperar(() -> !servidor.getFilas("registro", "iTRe", 3).isEmpty(), 5000);
        JsonObject registro = servidor.getFilas("registro", "iTRe", 3).get(0);
        assertEquals("Pastel", registro.get("sDescripcion").getAsString());
        assertEquals(1, registro.get("iUsu").getAsInt());
        assertEquals(1, registro.get("iPer").getAsInt());

        // Stars filter: the search is cleared when the search button opens again; one card has stars
        c.findViewById(R.id.imaFiltro).performClick();
        c.findViewById(R.id.imaEstrellas).performClick();
        // With the star filter on, no card matching "Pastel" is left.
        assertEquals("Pastel: (0 / 0)", pie(c));
        c.findViewById(R.id.btnFlotante).performClick();
        // Idles 100 ms of looper time so delayed work after reopening runs; the footer then drops
        // the query and shows one card of seven, the concha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1 / 7", pie(c));
        assertTrue(textos(c).toString(), textos(c).contains("Concha de vainilla"));
    }

    @Test
    public void ajustesRedSocialPedidosYSalirConLaTeclaAtras() throws Exception {
        Contenido c = entrar();
        Toolbar tb = c.findViewById(R.id.tbHerramientas);
        // Selects the toolbar's settings item directly through the options callback.
        c.onOptionsItemSelected(tb.getMenu().findItem(R.id.itmAjustes));
        DialogFragment dAjustes = dialogo(c, c.getString(R.string.ajustes));
        Spinner cbxLetra = dAjustes.getDialog().findViewById(R.id.cbxLetra);
        cbxLetra.setSelection(4); // 20
        boton(dAjustes, AlertDialog.BUTTON_POSITIVE);
        // The new font size must reach the server's cuenta row for user 1 and profile 1 and then
        // the local account table; both checks poll.
        esperar(() -> servidor.getFilas("cuenta", "iUsu", 1, "iPer", 1).get(0).get("iLetra").getAsInt() == 20, 5000);
        esperar(() -> MCuenta.getInstance(c).mConsultarPorUsuarioPerfil(1, 1).iLetra == 20, 5000);

        // One toolbar item per social network of the profile opens its link
        Menu menu = tb.getMenu();
        // The last toolbar item is taken as the social-network link, and it must start an http
        // view intent.
        MenuItem red = menu.getItem(menu.size() - 1);
        c.onOptionsItemSelected(red);
        Intent intent = siguienteIntent(2000);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().startsWith("http"));

        // The orders drawer item must start Pedido.
        cajon(c, R.id.nav_contenido_pedidos);
        assertEquals(Pedido.class.getName(), siguienteIntent(2000).getComponent().getClassName());

        // The back key opens an exit confirmation instead of finishing; only its positive button
        // finishes the activity.
        c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        DialogFragment dSalir = dialogo(c, c.getString(R.string.salir));
        assertFalse(c.isFinishing());
        boton(dSalir, AlertDialog.BUTTON_POSITIVE);
        assertTrue(c.isFinishing());
    }

    @Test
    public void contactarOfreceTelefonoWhatsAppYCorreo() throws Exception {
        Contenido c = entrar();
        // The second floating button opens the contact dialog.
        c.findViewById(R.id.btnFlotante2).performClick();
        DialogFragment dContactar = dialogo(c, c.getString(R.string.contactanos));
        ListView lista = ((AlertDialog) dContactar.getDialog()).getListView();
        List<String> lstUris = new ArrayList<>();
        for (int i = 0; i < lista.getCount(); i++) {
            // For every entry after the first, the dialog is reopened and its new ListView fetched
            // before the next tap.
            if (i > 0) {
                c.findViewById(R.id.btnFlotante2).performClick();
                lista = ((AlertDialog) dialogo(c, c.getString(R.string.contactanos)).getDialog()).getListView();
            }
            // Taps each entry by position and collects the data URI of the intent it starts.
            shadowOf(lista).performItemClick(i);
            lstUris.add(siguienteIntent(2000).getDataString());
        }
        // The phone, chat-link and mail URIs must each be present, in any order.
        assertTrue(lstUris.toString(), lstUris.stream().anyMatch(s -> s.startsWith("tel:")));
        assertTrue(lstUris.toString(), lstUris.stream().anyMatch(s -> s.startsWith("https://wa.me/")));
        assertTrue(lstUris.toString(), lstUris.stream().anyMatch(s -> s.startsWith("mailto:")));
    }

    @Test
    public void compartirUnaTarjetaComoImagenCuentaEnLaCuenta() throws Exception {
        Contenido c = entrar();
        // iCompartido counts shares for user 1 on profile 1; it is read before sharing so a single
        // increment can be checked.
        int iAntes = MCuenta.getInstance(c).mConsultarPorUsuarioPerfil(1, 1).iCompartido;
        tarjeta(c, "Concha de vainilla").findViewById(R.id.imaCompartir).performClick();
        // Sharing the card's image starts a chooser that wraps an image/png send carrying a stream
        // extra.
        Intent selector = siguienteIntent(2000);
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", envio.getType());
        assertNotNull(envio.getParcelableExtra(Intent.EXTRA_STREAM));
        // The counter is read right away, without polling, and must be one higher.
        assertEquals(iAntes + 1, MCuenta.getInstance(c).mConsultarPorUsuarioPerfil(1, 1).iCompartido);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notificacionesSeListanSeLimpianYLlegaElPush() throws Exception {
        // The application context is used both for the service lookup and for the preferences the
        // service writes.
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Contenido c = entrar();

        // The FCM client runs the app's service that the manifest declares for its MESSAGING_EVENT
        ResolveInfo ri = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Loads the resolved service class by name and creates it with Robolectric, so the test
        // calls onNewToken and onMessageReceived on the app's own service.
        FirebaseMessagingService s = (FirebaseMessagingService) Robolectric.buildService((Class<? extends Service>) Class.forName(ri.serviceInfo.name)).create().get();
        s.onNewToken("token-de-prueba");
        shadowOf(Looper.getMainLooper()).idle();
        // A new token must be stored under regId in the ah_firebase preferences.
        assertEquals("token-de-prueba", app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        // The served FCM client queues the subscription to the topic in its own store
        esperar(() -> app.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "").contains("S!global"), 20000);
        // A data message with the key "message" must add a push line to the content screen and
        // post a system notification with that text whose content intent opens Bienvenida.
        s.onMessageReceived(new RemoteMessage.Builder("123456789000@fcm.googleapis.com").addData("message", "Misa a las 8").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textos(c).toString(), textos(c).contains("Notificación push: Misa a las 8"));
        // Only the first posted notification is inspected.
        Notification aviso = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Misa a las 8", shadowOf(aviso).getContentText().toString());
        assertEquals(Bienvenida.class.getName(), shadowOf(aviso.contentIntent).getSavedIntent().getComponent().getClassName());

        cajon(c, R.id.nav_contenido_notificacion);
        // The notifications drawer item starts Notificacion, and siguiente returns that activity.
        Notificacion n = siguiente(Notificacion.class, 2000);
        // Pauses the content screen while Notificacion is in front; resuming it after Notificacion
        // finishes must clear every posted notification.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(c);
        assertTrue(textos(n).toString(), textos(n).contains("Carlos llenó el formulario: Pedido de pastel para evento"));
        // The list must not contain the line about a received order.
        assertFalse(textos(n).contains("Tu pedido 1 fue recibido"));
        n.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(c);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
