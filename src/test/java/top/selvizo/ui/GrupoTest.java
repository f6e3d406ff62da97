/*
 * Robolectric tests drive the group screens of the community profile against the test server. Each
 * test stores a signed-in user in the app preferences, enters the profile and switches its pager
 * to the groups tab. Rows are found by their shown text and dialogs are answered by button, with
 * the main looper idled after clicks so queued work runs before the next assertion. Every
 * membership change is checked twice, in the local user-group table and in the server's
 * usuario_grupo rows, so both copies must change for a test to pass.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._06_grupo.Grupo;

/** Groups of the community profile: ask to join, view group 64 "Coro parroquial", manage its members. */
public class GrupoTest extends Programa {

    /**
     * From the start that user, who signed in on an earlier run (so the stored user has the id), enters the
     * community profile and shows the tab of groups.
     */
    private static Activity grupos(int iId, String sUsuario, String sClave) throws Exception {
        // Only id, user name and password are set; the tests later look up usuario_grupo rows by
        // this same id (2 or 3).
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.iId = iId;
        oUsuario.sUsuario = sUsuario;
        oUsuario.sClave = sClave;
        // Written before entering the profile, so the screens opened next find this user already
        // stored even though entrarAlPerfil gets an empty user name and password.
        SPreferencesApp.getInstance(RuntimeEnvironment.getApplication()).setObjUsuario(oUsuario, "");
        Activity c = entrarAlPerfil("Comunidad San José", "", "");
        ((ViewPager2) c.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(2, false);
        // Without idling, the page change and the list binding it causes stay queued on the main
        // looper, and the group rows would not be shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The row that shows that text in the innermost shown list, scrolling the lists down until it shows. */
    private static View fila(Activity a, String sTexto) {
        // Up to five passes: each pass searches every list and then scrolls every list by half its
        // height, so a row still not shown after the fifth scroll ends in the AssertionError
        // below.
        for (int iVuelta = 0; iVuelta < 5; iVuelta++) {
            List<RecyclerView> lst = vistas(a.getWindow().getDecorView(), RecyclerView.class);
            // The loop returns on the first match, so this reversed order decides which row is
            // returned when an outer row and a nested row both contain the text.
            Collections.reverse(lst);
            for (RecyclerView rv : lst) {
                // isShown() in the condition skips lists on hidden pager pages, whose rows could
                // otherwise match the same text.
                for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
                    if (textos(rv.getChildAt(i)).contains(sTexto)) {
                        return rv.getChildAt(i);
                    }
                }
            }
            // Runs only after no list matched; a list 800 px tall moves 400 px per pass, and a
            // list with zero height does not move.
            lst.forEach(rv -> rv.scrollBy(0, rv.getHeight() / 2));
        }
        throw new AssertionError("no se ve " + sTexto);
    }

    /** Goes through the steps of the tutorial panel, as a first-time user does. */
    private static void terminarTutorial(Activity a) {
        // The loop ends only when llAyuda stops being VISIBLE, so the number of clicks follows
        // however many tutorial steps the screen has.
        while (a.findViewById(R.id.llAyuda).getVisibility() == View.VISIBLE) {
            a.findViewById(R.id.btnAyudaAceptar).performClick();
        }
    }

    /**
     * Clicks one AlertDialog button, such as AlertDialog.BUTTON_POSITIVE, of a dialog fragment,
     * then idles the main looper so the button's handler and anything it posts finish before the
     * caller asserts; the cast requires the fragment's dialog to be an androidx AlertDialog.
     */
    private static void boton(DialogFragment d, int iBoton) {
        ((AlertDialog) d.getDialog()).getButton(iBoton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in as user 3, lucia, and taps the Coro parroquial row; the Grupo activity started by
     * that tap is returned, with 5000 as the limit.
     */
    private static Grupo abrirCoro() throws Exception {
        Activity c = grupos(3, "lucia", "lucia123");
        fila(c, "Coro parroquial").performClick();
        return siguiente(Grupo.class, 5000);
    }

    /** Shows the last tab of the group, its members. */
    private static void integrantes(Grupo g) {
        ViewPager2 vp = g.findViewById(R.id.vpPaginaContenedor);
        // getItemCount() - 1 picks the last page whatever the number of tabs, e.g. index 2 when
        // there are three.
        vp.setCurrentItem(vp.getAdapter().getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every local record of the group for that user; null when the user has none, so callers
     * reading .iTEI then fail with a NullPointerException instead of an assertion message.
     */
    private ObjUsuarioGrupo local(Activity a, int iUsu, int iGru) {
        for (ObjUsuarioGrupo o : MUsuarioGrupo.getInstance(a).mConsultarPorGrupo(iGru)) {
            if (o.iUsu == iUsu) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void pedirUnirseEnviaUnaSolicitudPendienteQueSeAvisaAlVolverATocar() throws Exception {
        // User 2 asks to join the group named Lectura bíblica, which the checks below look up as
        // group 65.
        Activity c = grupos(2, "cliente", "cliente123");
        fila(c, "Lectura bíblica").performClick();
        // The join request is sent only after the positive button of the dialog tagged with the
        // group string.
        boton(dialogo(c, c.getString(R.string.grupo)), AlertDialog.BUTTON_POSITIVE);

        // The stores are checked only after the confirmation text shows, since the request
        // finishes later than the click.
        esperar(() -> textos(c).contains("Solicitud enviada"), 5000);
        // The local record and the server row must both hold iTEI 0, and the server row must also
        // hold iTIG 4.
        assertEquals(0, local(c, 2, 65).iTEI);
        assertEquals(4, servidor.getFilas("usuario_grupo", "iUsu", 2, "iGru", 65).get(0).get("iTIG").getAsInt());
        assertEquals(0, servidor.getFilas("usuario_grupo", "iUsu", 2, "iGru", 65).get(0).get("iTEI").getAsInt());

        // A second tap on the same row no longer offers to join; the pending request makes the
        // screen show a message dialog instead.
        fila(c, "Lectura bíblica").performClick();
        DialogFragment dMensaje = dialogo(c, c.getString(R.string.mensaje));
        assertNotNull(dMensaje);
        // The dialog's own decor view is searched because a dialog's window is not part of the
        // activity's view tree.
        assertTrue(textos(dMensaje.getDialog().getWindow().getDecorView()).contains(c.getString(R.string.solicitud_pendiente)));
    }

    @Test
    public void unIntegranteVeElGrupoConSusIntegrantesYComparteLaPantalla() throws Exception {
        Grupo g = abrirCoro();
        // The group id reaches Grupo as the int extra parametro; 64 is the group whose members the
        // next test changes.
        assertEquals(64, g.getIntent().getIntExtra("parametro", 0));
        assertEquals("Coro parroquial", ((Toolbar) g.findViewById(R.id.tbHerramientas)).getTitle());
        // The list that lucia shares with the group, and the members
        assertTrue(textos(g).toString(), textos(g).containsAll(Arrays.asList(g.getString(R.string.listas),
                g.getString(R.string.integrantes), "Cantos del coro")));
        // Member names are read only after switching to the last page, where the members are
        // listed.
        integrantes(g);
        assertTrue(textos(g).toString(), textos(g).containsAll(Arrays.asList("lucia", "cliente", "dueno", "Administradora")));

        // Steps through the tutorial as a first-time user would before using the toolbar menu.
        terminarTutorial(g);
        // The item is passed straight to onOptionsItemSelected instead of being clicked, so only
        // the activity's handler runs.
        g.onOptionsItemSelected(((Toolbar) g.findViewById(R.id.tbHerramientas)).getMenu().findItem(R.id.itmCompartir));
        // Sharing must start a chooser wrapping an intent of type image/png, so the screen is
        // shared as a picture.
        Intent selector = siguienteIntent(2000);
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        assertEquals("image/png", ((Intent) selector.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void laAdministradoraApruebaAUnPendienteYEliminaAUnIntegrante() throws Exception {
        Grupo g = abrirCoro();
        integrantes(g);
        // Before approval the dueno row hides its delete icon; the icon becoming visible later
        // proves that the approval took effect.
        View dueno = fila(g, "dueno");
        assertEquals(View.GONE, dueno.findViewById(R.id.imaEliminar).getVisibility());
        dueno.findViewById(R.id.imaAprobar).performClick();
        boton(dialogo(g, g.getString(R.string.aprobar)), AlertDialog.BUTTON_POSITIVE);
        // fila is called inside the condition on each check, so the row is found again after the
        // list rebinds instead of a stale view being read.
        esperar(() -> fila(g, "dueno").findViewById(R.id.imaEliminar).getVisibility() == View.VISIBLE, 5000);
        // dueno is user 1; after approval the local and server rows for group 64 both hold iTEI 1.
        assertEquals(1, local(g, 1, 64).iTEI);
        assertEquals(1, servidor.getFilas("usuario_grupo", "iUsu", 1, "iGru", 64).get(0).get("iTEI").getAsInt());

        // cliente, user 2, is already a member of group 64, so its delete icon is visible from the
        // start.
        View eliminar = fila(g, "cliente").findViewById(R.id.imaEliminar);
        assertEquals(View.VISIBLE, eliminar.getVisibility());
        eliminar.performClick();
        boton(dialogo(g, g.getString(R.string.eliminar)), AlertDialog.BUTTON_POSITIVE);
        // After removal the row stays listed with its delete icon gone, and both copies move to
        // iTEI 2.
        esperar(() -> fila(g, "cliente").findViewById(R.id.imaEliminar).getVisibility() == View.GONE, 5000);
        assertEquals(2, local(g, 2, 64).iTEI);
        assertEquals(2, servidor.getFilas("usuario_grupo", "iUsu", 2, "iGru", 64).get(0).get("iTEI").getAsInt());
    }
}
