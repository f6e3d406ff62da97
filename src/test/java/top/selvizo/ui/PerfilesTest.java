/*
 * Robolectric tests drive the profiles screen from a fresh start: welcome, update, then Perfiles,
 * optionally after a seed user has signed into the bakery profile. Cards are looked up by shown
 * text on a chosen pager tab, dialogs are found by tag and answered by button, and the main looper
 * is idled after each button click. Checks cover the footer text, the stored preferences (search
 * history, chosen profile, letter size, theme, tutorial), the local profile table and the intents
 * started from cards, menus and the drawer.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjTutorial;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._01_bienvenida.Bienvenida;
import top.selvizo.ui._02_actualizar.Actualizar;
import top.selvizo.ui._03_perfiles.Perfiles;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui._04_sincronizar.Sincronizar;

/** The profiles screen: browse and search, choose, delete, display settings, drawer. */
public class PerfilesTest extends Programa {

    /** From the start up to Perfiles (the seed has four profiles), after that seed user signed in on the bakery (or none). */
    private Perfiles perfiles(String sUsuario, String sClave) throws Exception {
        // An empty user name skips signing in; otherwise the user signs in before the start
        // sequence, so the start runs with that user stored.
        if (!sUsuario.isEmpty()) {
            entrarAlPerfil("Panadería La Espiga", sUsuario, sClave);
        }
        // setup() creates and resumes Bienvenida; the start then has 15000 to reach Actualizar and
        // 30000 to reach Perfiles.
        Robolectric.buildActivity(Bienvenida.class).setup();
        siguiente(Actualizar.class, 15000);
        Perfiles perfiles = siguiente(Perfiles.class, 30000);
        // The cards fill after Perfiles opens, so the bakery card is waited for before returning.
        esperar(() -> tarjeta(perfiles, "Panadería La Espiga") != null, 5000);
        return perfiles;
    }

    /** The card (row of the shown page) that shows that text, after choosing the tab at that position. */
    private static View tarjeta(Perfiles perfiles, int iPestana, String sNombre) throws Exception {
        ((ViewPager2) perfiles.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(iPestana, false);
        // Idling after the page change lets the new page's list bind before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return tarjeta(perfiles, sNombre);
    }

    /**
     * Searches only the rows currently attached, without scrolling; null means the card is not
     * shown, which the tests use to prove a card was filtered out.
     */
    private static View tarjeta(Perfiles perfiles, String sNombre) {
        RecyclerView rv = lista(perfiles.getWindow().getDecorView(), sNombre);
        if (rv != null) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (textos(rv.getChildAt(i)).contains(sNombre)) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Fails with a message naming the tag when no dialog has it, rather than with a
     * NullPointerException on the cast.
     */
    private static AlertDialog alerta(Activity activity, String sTag) throws Exception {
        DialogFragment dialogo = dialogo(activity, sTag);
        assertNotNull("no se mostró " + sTag, dialogo);
        return (AlertDialog) dialogo.getDialog();
    }

    private static void boton(AlertDialog alerta, int iBoton) {
        alerta.getButton(iBoton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The footer text is compared whole, e.g. 1 / 4, or Jose: (1 / 1) while a search is active.
     */
    private static String pie(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lblPiePagina)).getText().toString();
    }

    @Test
    public void buscarFiltraLasTarjetasPorPestanaYGuardaElHistorico() throws Exception {
        Perfiles perfiles = perfiles("", "");
        assertTrue(textos(perfiles).toString(), textos(perfiles).containsAll(Arrays.asList("Comercios", "Comunidades", "Juegos",
                "Pan dulce, pasteles y pedidos especiales hechos cada día.")));
        // The footer reads 1 / 4 with no search; once Jose filters the cards it becomes Jose: (1 /
        // 1).
        assertEquals("1 / 4", pie(perfiles));
        // With no signed-in user the second floating button stays hidden.
        assertEquals(View.GONE, perfiles.findViewById(R.id.btnFlotante2).getVisibility());

        perfiles.findViewById(R.id.btnFlotante).performClick();
        AlertDialog alerta = alerta(perfiles, "Buscar");
        ((EditText) alerta.findViewById(R.id.txtBuscar)).setText("Jose");
        // The term is typed into the dialog's field before the positive button confirms it.
        boton(alerta, DialogInterface.BUTTON_POSITIVE);

        // The search ignores the accent: Jose finds Comunidad San José on tab 1, while the bakery
        // card on tab 0 is gone.
        assertNull(tarjeta(perfiles, 0, "Panadería La Espiga"));
        assertNotNull(tarjeta(perfiles, 1, "Comunidad San José"));
        assertEquals("Jose: (1 / 1)", pie(perfiles));
        // The confirmed term is stored as the search history.
        assertEquals("Jose", SPreferencesApp.getInstance(perfiles).getObjAjuste().sHistoricoBusqueda);
        // A search opened and cancelled clears the term and shows every card again
        perfiles.findViewById(R.id.btnFlotante).performClick();
        boton(alerta(perfiles, "Buscar"), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(tarjeta(perfiles, 0, "Panadería La Espiga"));
        assertEquals("1 / 4", pie(perfiles));

        perfiles.findViewById(R.id.btnFlotante).performClick();
        alerta = alerta(perfiles, "Buscar");
        ((EditText) alerta.findViewById(R.id.txtBuscar)).setText("Espiga");
        boton(alerta, DialogInterface.BUTTON_POSITIVE);
        assertNotNull(tarjeta(perfiles, 0, "Panadería La Espiga"));
        // A newer term goes in front, joined by §: Espiga before Jose.
        assertEquals("Espiga§Jose", SPreferencesApp.getInstance(perfiles).getObjAjuste().sHistoricoBusqueda);
    }

    @Test
    public void tocarUnaTarjetaGuardaElPerfilYAbreSincronizar() throws Exception {
        Perfiles perfiles = perfiles("", "");
        // Tapping the card stores its profile, id 3, in the preferences and starts Sincronizar.
        tarjeta(perfiles, 1, "Comunidad San José").performClick();
        Intent intent = siguienteIntent(5000);
        assertEquals(Sincronizar.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, SPreferencesApp.getInstance(perfiles).getObjPerfil().iId);
    }

    @Test
    public void unEditorVeElPerfilEnDesarrolloYLoElimina() throws Exception {
        Perfiles perfiles = perfiles("editor", "editor123");
        // The in-development profile stays hidden until btnFlotante2 is pressed; only then does
        // Club de Lectura appear, marked En desarrollo.
        assertNull(tarjeta(perfiles, 1, "Club de Lectura"));
        perfiles.findViewById(R.id.btnFlotante2).performClick();
        View tarjeta = tarjeta(perfiles, 1, "Club de Lectura");
        assertTrue(textos(tarjeta).contains("En desarrollo"));

        tarjeta.findViewById(R.id.imaEliminar).performClick();
        boton(alerta(perfiles, "Eliminar"), DialogInterface.BUTTON_POSITIVE);
        // After deletion the local lookup of id 4 returns a record with iId 0 rather than null, so
        // the id is compared.
        assertEquals(0, MPerfil.getInstance(perfiles).mConsultarPorId(4).iId);
        // Only the deleted card goes; the other community card on tab 1 remains.
        assertNull(tarjeta(perfiles, 1, "Club de Lectura"));
        assertNotNull(tarjeta(perfiles, 1, "Comunidad San José"));

        NavigationView nv = perfiles.findViewById(R.id.nvMenu);
        // For the editor the drawer shows the editor item, which starts Creador.
        assertTrue(nv.getMenu().findItem(R.id.nav_perfil_editor).isVisible());
        nv.getMenu().performIdentifierAction(R.id.nav_perfil_editor, 0);
        assertEquals(Creador.class.getName(), siguienteIntent(2000).getComponent().getClassName());
    }

    @Test
    public void losAjustesCambianLaLetraElTemaYVuelvenATutorial() throws Exception {
        // A new ObjTutorial is stored before the start, and the help panel is then expected to be
        // hidden; the neutral button later sets its bContenido.
        ObjTutorial oTutorial = new ObjTutorial();
        SPreferencesApp.getInstance(RuntimeEnvironment.getApplication()).setObjTutorial(oTutorial);
        Perfiles perfiles = perfiles("", "");
        Toolbar tb = perfiles.findViewById(R.id.tbHerramientas);
        assertEquals(View.GONE, perfiles.findViewById(R.id.llAyuda).getVisibility());

        tb.getMenu().performIdentifierAction(R.id.itmAjustes, 0);
        AlertDialog alerta = alerta(perfiles, "Ajustes");
        ((Spinner) alerta.findViewById(R.id.cbxLetra)).setSelection(5);
        // Spinner index 5 makes the card name 24 sp, i.e. its pixel size divided by scaledDensity,
        // within 0.01.
        boton(alerta, DialogInterface.BUTTON_POSITIVE);
        TextView lblNombre = tarjeta(perfiles, "Panadería La Espiga").findViewById(R.id.lblNombre);
        assertEquals(24f, lblNombre.getTextSize() / perfiles.getResources().getDisplayMetrics().scaledDensity, 0.01);

        tb.getMenu().performIdentifierAction(R.id.itmAjustes, 0);
        boton(alerta(perfiles, "Ajustes"), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(SPreferencesApp.getInstance(perfiles).getObjTutorial().bContenido);
        assertEquals(View.VISIBLE, perfiles.findViewById(R.id.llAyuda).getVisibility());

        tb.getMenu().performIdentifierAction(R.id.itmAjustes, 0);
        // Theme index 2 is saved as iTema 2 and keeps the letter size of 24 set earlier; Perfiles
        // restarts by starting a new Perfiles and finishing this one.
        alerta = alerta(perfiles, "Ajustes");
        ((Spinner) alerta.findViewById(R.id.cbxTema)).setSelection(2);
        boton(alerta, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, SPreferencesApp.getInstance(perfiles).getObjAjuste().iTema);
        assertEquals(24, SPreferencesApp.getInstance(perfiles).getObjAjuste().iTamLetra);
        assertEquals(Perfiles.class.getName(), siguienteIntent(5000).getComponent().getClassName());
        assertTrue(perfiles.isFinishing());
    }

    @Test
    public void elCajonComparteValoraMuestraAcercaYSale() throws Exception {
        Perfiles perfiles = perfiles("cliente", "cliente123");
        NavigationView nv = perfiles.findViewById(R.id.nvMenu);
        // For cliente the drawer header shows the app name and the user's display name, and the
        // editor and log items are hidden.
        assertTrue(textos(nv.getHeaderView(0)).toString(), textos(nv.getHeaderView(0)).containsAll(Arrays.asList("Selvizo", "Carlos")));
        assertFalse(nv.getMenu().findItem(R.id.nav_perfil_editor).isVisible());
        assertFalse(nv.getMenu().findItem(R.id.nav_perfil_log).isVisible());
        // The link from the stored app record is what both share and rate must use.
        String sLink = SPreferencesApp.getInstance(perfiles).getObjApp().sLink;

        nv.getMenu().performIdentifierAction(R.id.nav_perfil_compartir, 0);
        Intent intent = siguienteIntent(2000);
        // Share wraps an intent carrying the link as EXTRA_TEXT in a chooser; rate opens the link
        // with ACTION_VIEW.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertEquals(sLink, ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        nv.getMenu().performIdentifierAction(R.id.nav_perfil_valorar, 0);
        intent = siguienteIntent(2000);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(sLink, intent.getDataString());

        nv.getMenu().performIdentifierAction(R.id.nav_perfil_acerca, 0);
        AlertDialog acerca = alerta(perfiles, "Acerca de");
        assertTrue(textos(acerca.getWindow().getDecorView()).containsAll(Arrays.asList("Selvizo",
                "Aplicaciones para negocios y comunidades")));
        boton(acerca, DialogInterface.BUTTON_POSITIVE);

        // Back asks before exiting; answering no keeps the screen open.
        perfiles.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        boton(alerta(perfiles, "Salir"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(perfiles.isFinishing());
        // The drawer's exit item asks the same question; answering yes finishes Perfiles.
        nv.getMenu().performIdentifierAction(R.id.nav_perfil_salir, 0);
        boton(alerta(perfiles, "Salir"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(perfiles.isFinishing());
    }
}
