/*
 * Robolectric tests drive the game hub of the Aventura Animal profile as user cliente (id 2)
 * against the test server. Each test enters through entrarAlPerfil and taps views with tocar,
 * which idles the main looper after every click. Results are checked in the shown texts, in the
 * app preferences and local tables, and in the server's row for cliente's account (iUsu 2, iPer
 * 2). cuentaDelCliente restarts the server from an edited copy of the seed, so it has to run
 * before entering the hub. Store and catalogue rows are found through the text of the list's first
 * row and then scrolled into view one position at a time.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.servidor.Servidor;
import top.selvizo.ui._05_juego.Juego;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._06_tablero.Tablero;
import top.selvizo.ui._07_cuenta.Cuenta;

/** The game hub (Juego): sections, carousel and levels, store, catalogue, settings, header menu. */
public class JuegoTest extends Programa {

    @Test
    public void elJuegoMuestraContadoresSeccionesYCarruselYJuegaElElegido() throws Exception {
        // Levels 1 and 2 were unlocked on this device before.
        SPreferencesApp sPre = SPreferencesApp.getInstance(RuntimeEnvironment.getApplication());
        // The level is stored before entering, so the level buttons checked below show up to level
        // 2 and hide level 3.
        ObjAjuste oAjuste = sPre.getObjAjuste();
        oAjuste.iNivelDesbloqueado = 2;
        sPre.setObjAjuste(oAjuste);
        Juego juego = entrar();
        // 80 is the same coin balance cliente has before buying in the purchase test.
        assertTrue(textos(juego).toString(), textos(juego).containsAll(List.of("Aventura Animal", "27", "80", "30", "La sabana")));
        tocar(juego.findViewById(R.id.lblTienda));
        assertNotNull(lista(juego.getWindow().getDecorView(), "Marco de madera"));
        tocar(juego.findViewById(R.id.lblCatalago));
        assertNotNull(lista(juego.getWindow().getDecorView(), "León"));
        // The footer is read while the catalogue is open; its 8 matches the catalogue test, where
        // the last piece sits at index 7.
        assertEquals("7/8", ((TextView) juego.findViewById(R.id.lblPiePagina)).getText().toString());

        tocar(juego.findViewById(R.id.lblMenuJugar));
        // imaSiguiente moves the carousel to the next game, whose title ¿Quién es? must then be
        // shown.
        tocar(juego.findViewById(R.id.imaSiguiente));
        assertTrue(textos(juego).contains("¿Quién es?"));
        assertEquals(View.VISIBLE, juego.findViewById(R.id.btnNivel2).getVisibility());
        assertEquals(View.INVISIBLE, juego.findViewById(R.id.btnNivel3).getVisibility());
        // Choosing level 2 is saved at once in the preferences' iJuegoNivel, before any round
        // starts.
        tocar(juego.findViewById(R.id.btnNivel2));
        assertEquals(2, sPre.getObjAjuste().iJuegoNivel);
        tocar(juego.findViewById(R.id.imaJugar));
        // Play starts Tablero with the chosen level as the int extra parametro.
        Intent intent = siguienteIntent(2000);
        assertEquals(Tablero.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("parametro", 0));
    }

    @Test
    public void comprarConMonedasGuardaElArticuloYSinMonedasAvisa() throws Exception {
        Juego juego = entrar();
        tocar(juego.findViewById(R.id.lblTienda));
        DialogFragment d = comprar(juego, "Marco de madera");
        // The dialog shows the price, 40, and the balance, 80, before anything is spent.
        assertTrue(textos(d.getDialog().getWindow().getDecorView()).containsAll(List.of("40 monedas", "Tienes 80 monedas")));
        tocar(d.getDialog().findViewById(R.id.lblPositivo));
        // The balance falls from 80 to 40 (80 - 40); waiting on the server value shows the
        // purchase reached the server.
        esperar(() -> cuenta().get("iMonedas").getAsInt() == 40, 5000);
        // The item with iPCo 23 must exist on the server with iTIm 2, and the local lookup
        // mConsultarPorId(2, 23) must find it.
        JsonObject oTienda = servidor.getFilas("tienda", "iUsu", 2, "iPCo", 23).get(0);
        assertEquals(2, oTienda.get("iTIm").getAsInt());
        assertNotNull(MTienda.getInstance(juego).mConsultarPorId(2, 23));
        // The shown balance updates on its own, so it gets a separate wait.
        esperar(() -> "40".equals(((TextView) juego.findViewById(R.id.lblMonedasTienda)).getText().toString()), 3000);
        // After the purchase the card hides its cost label.
        assertEquals(View.GONE, fila(juego, "Fondo de playa", "Marco de madera").findViewById(R.id.lblCosto).getVisibility());

        // With 40 coins left this item cannot be bought: a message shows, no tienda row with iPCo
        // 25 exists and the balance stays 40.
        d = comprar(juego, "Pantalla de la selva");
        tocar(d.getDialog().findViewById(R.id.lblPositivo));
        assertTrue(textos(juego).contains("Monedas insuficientes"));
        assertTrue(servidor.getFilas("tienda", "iPCo", 25).isEmpty());
        assertEquals(40, cuenta().get("iMonedas").getAsInt());
    }

    @Test
    public void elCatalogoMuestraLoQueFaltaPorDesbloquear() throws Exception {
        Juego juego = entrar();
        tocar(juego.findViewById(R.id.lblCatalago));
        // Position 0 is León, whose progress exists, so its real name shows and the name checkbox
        // stays hidden.
        View leon = ficha(juego, 0);
        assertEquals("León", ((TextView) leon.findViewById(R.id.lblTitulo)).getText().toString());
        assertEquals(View.GONE, leon.findViewById(R.id.chkNombre).getVisibility());
        // The picture is set after the card shows, so its drawable is waited for.
        esperar(() -> ((ImageView) leon.findViewById(R.id.imaPersonaje)).getDrawable() != null, 5000);
        // Koala, the last piece, has no progress yet.
        View koala = ficha(juego, 7);
        assertEquals("???", ((TextView) koala.findViewById(R.id.lblTitulo)).getText().toString());
        assertEquals("???", ((TextView) koala.findViewById(R.id.lblDescripcion)).getText().toString());
        assertEquals(View.VISIBLE, koala.findViewById(R.id.chkNombre).getVisibility());
    }

    @Test
    public void losAjustesSeGuardanEnLaCuentaYLaAyudaRepiteElTutorial() throws Exception {
        Juego juego = entrar();
        // Clicked until llAyuda is hidden, however many steps the tutorial has.
        while (juego.findViewById(R.id.llAyuda).getVisibility() == View.VISIBLE) {
            tocar(juego.findViewById(R.id.btnAyudaAceptar));
        }
        tocar(juego.findViewById(R.id.lblAjustes));
        // Index 2 of the font spinner is chosen below, so the server must then hold iFuente 2.
        DialogFragment d = dialogo(juego, "Ajustes");
        ((Spinner) d.getDialog().findViewById(R.id.cbxFuente)).setSelection(2);
        Spinner cbxAudio = d.getDialog().findViewById(R.id.cbxAudio);
        // The audio option is chosen by its shown text Sin voz rather than by index, so the test
        // does not depend on the order of the entries.
        for (int i = 0; i < cbxAudio.getCount(); i++) {
            if (cbxAudio.getItemAtPosition(i).equals("Sin voz")) cbxAudio.setSelection(i);
        }
        tocar(d.getDialog().findViewById(R.id.lblPositivo));
        // After saving, cliente's account on the server holds the chosen font and the never-audio
        // value, and also carries iLetra 20.
        esperar(() -> cuenta().get("iFuente").getAsInt() == 2, 5000);
        assertEquals(20, cuenta().get("iLetra").getAsInt());
        assertEquals(ObjConstante.AUDIO_NUNCA, cuenta().get("iAudio").getAsInt());

        tocar(juego.findViewById(R.id.lblAjustes));
        // The neutral button shows the help panel again and sets the stored tutorial flag
        // bContenido.
        tocar(dialogo(juego, "Ajustes").getDialog().findViewById(R.id.lblNeutro));
        assertEquals(View.VISIBLE, juego.findViewById(R.id.llAyuda).getVisibility());
        assertTrue(SPreferencesApp.getInstance(juego).getObjTutorial().bContenido);
    }

    @Test
    public void elMenuAbreLaCuentaYPideSesionParaElEditor() throws Exception {
        Juego juego = entrar();
        // The menu dialog tagged Perfil opens the account screen, Cuenta, from its lblMiCuenta
        // entry.
        tocar(juego.findViewById(R.id.lblMenu));
        tocar(dialogo(juego, "Perfil").getDialog().findViewById(R.id.lblMiCuenta));
        assertEquals(Cuenta.class.getName(), siguienteIntent(2000).getComponent().getClassName());

        tocar(juego.findViewById(R.id.lblMenu));
        // The editor entry goes through the Editor dialog to Login with parametro 1, and the hub
        // finishes itself.
        tocar(dialogo(juego, "Perfil").getDialog().findViewById(R.id.lblEditar));
        aceptar(dialogo(juego, "Editor"));
        Intent intent = siguienteIntent(2000);
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("parametro", 0));
        assertTrue(juego.isFinishing());
    }

    @Test
    public void unaAventuraTerminadaEmpiezaDeNuevoYSalirPregunta() throws Exception {
        // The server restarts with cliente's iAventura set to 3 before entering, which the hub
        // shows as a finished adventure.
        cuentaDelCliente("iAventura", 3);
        Juego juego = entrar();
        assertTrue(textos(juego).contains("Aventura terminada"));
        tocar(juego.findViewById(R.id.imaJugar));
        // With the adventure finished, play starts no activity within 500 and asks to start again
        // instead.
        assertNull(siguienteIntent(500));
        aceptar(dialogo(juego, "Empezar de nuevo"));
        // Accepting resets iAventura to 0 on the server, and the first section, La sabana, shows
        // again.
        esperar(() -> cuenta().get("iAventura").getAsInt() == 0 && textos(juego).contains("La sabana"), 5000);

        // Back does not close the hub at once; it finishes only after the Salir dialog is
        // accepted.
        juego.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(juego.isFinishing());
        aceptar(dialogo(juego, "Salir"));
        assertTrue(juego.isFinishing());
    }

    @Test
    public void alVolverDeUnaRondaQueDesbloqueaElNivel1ElJuegoLoOfreceYLoGuarda() throws Exception {
        // cliente returns with no level unlocked and no progress on this device, so any win is new.
        Juego juego = entrar();
        // Local progress of profile 2 is removed after entering, so the round below starts from
        // none.
        MAvance.getInstance(juego).mEliminarPerfil(2);
        // TableroTest's helpers start a round at level 2, tap the cell that respuesta points to,
        // reach the score with puntuacion and accept it.
        Tablero t = TableroTest.jugar(juego, 2);
        TableroTest.celda(t, TableroTest.respuesta(t), false).performClick();
        TableroTest.puntuacion(t);
        t.findViewById(R.id.lblAceptar).performClick();
        // Right after the round the level 1 button is still invisible; it shows only once the hub
        // is resumed.
        assertEquals(View.INVISIBLE, juego.findViewById(R.id.btnNivel1).getVisibility());

        // onResume is called directly to stand in for coming back to the hub.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(juego);
        assertTrue(juego.findViewById(R.id.btnNivel1).isShown());
        tocar(juego.findViewById(R.id.btnNivel1));
        ObjAjuste oAjuste = SPreferencesApp.getInstance(juego).getObjAjuste();
        // Both values are joined into one string so a failure shows both; the chosen level and the
        // highest unlocked level must each be 1.
        assertEquals("1 1", oAjuste.iJuegoNivel + " " + oAjuste.iNivelDesbloqueado);
    }

    private Juego entrar() throws Exception {
        return (Juego) entrarAlPerfil("Aventura Animal", "cliente", "cliente123");
    }

    /** cliente's game account as the server keeps it. */
    private JsonObject cuenta() {
        // Only the first matching row is read; iUsu 2 and iPer 2 select cliente's account in this
        // game.
        return servidor.getFilas("cuenta", "iUsu", 2, "iPer", 2).get(0);
    }

    /** The server starts again from the seed with one field of cliente's game account changed. */
    private void cuentaDelCliente(String sCampo, int iValor) throws Exception {
        // The seed file is read again on every call, so edits from an earlier call are not carried
        // over.
        JsonObject semilla = new JsonParser().parse(Files.readString(Paths.get(Servidor.SEMILLA))).getAsJsonObject();
        for (JsonElement c : semilla.getAsJsonObject("tablas").getAsJsonArray("cuenta")) {
            // Only the cuenta row with iId 3 is edited; addProperty replaces the field if it
            // already exists.
            if (c.getAsJsonObject().get("iId").getAsInt() == 3) c.getAsJsonObject().addProperty(sCampo, iValor);
        }
        // The edited seed goes into a temporary file that is deleted when the JVM exits.
        File archivo = File.createTempFile("datos", ".json");
        archivo.deleteOnExit();
        Files.writeString(archivo.toPath(), semilla.toString());
        // The old server is stopped first so the new one can take the same port, read from the
        // app's url resource; servidor is reassigned, so later checks query the new server.
        servidor.detener();
        servidor = Servidor.iniciar(URI.create(RuntimeEnvironment.getApplication().getString(R.string.url)).getPort(), archivo);
    }

    private static void tocar(View v) {
        // Idling after each click lets the work it posts on the main looper finish before the next
        // step.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void aceptar(DialogFragment d) {
        tocar(((AlertDialog) d.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row that shows sTexto, scrolled into view, of the shown list whose first row shows sPrimera. */
    private static View fila(Activity activity, String sPrimera, String sTexto) {
        // The list is found by the text of its first row; a row off screen has no view holder
        // until it is scrolled to.
        RecyclerView rv = lista(activity.getWindow().getDecorView(), sPrimera);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and 100 ms of looper time are run so its holder is
            // bound; null is returned when no row shows the text.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            if (vh != null && textos(vh.itemView).contains(sTexto)) return vh.itemView;
        }
        return null;
    }

    /** The catalogue's piece at that position opens in Detalle, whose picture opens its catalogue card. */
    private static View ficha(Juego juego, int iPosicion) throws Exception {
        // The catalogue list is found through its first piece, León.
        RecyclerView rv = lista(juego.getWindow().getDecorView(), "León");
        rv.scrollToPosition(iPosicion);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The holder is present only after the scroll and idle above.
        tocar(rv.findViewHolderForAdapterPosition(iPosicion).itemView);
        Detalle detalle = siguiente(Detalle.class, 5000);
        // Only the first shown imaImagen that has a click listener is tapped; hidden or
        // non-clickable views with the same id are skipped.
        for (View v : vistas(detalle.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.imaImagen && v.isShown() && v.hasOnClickListeners()) {
                tocar(v);
                break;
            }
        }
        // Detalle is finished first; the card is then read from the window of its Catálogo dialog,
        // which is separate from the activity's view tree.
        detalle.finish();
        return dialogo(detalle, "Catálogo").getDialog().getWindow().getDecorView();
    }

    /** Taps the cost of a store card and returns the purchase dialog. */
    private static DialogFragment comprar(Juego juego, String sArticulo) throws Exception {
        // Store rows are found through the list whose first row shows Fondo de playa.
        tocar(fila(juego, "Fondo de playa", sArticulo).findViewById(R.id.lblCosto));
        return dialogo(juego, "Comprar");
    }
}
