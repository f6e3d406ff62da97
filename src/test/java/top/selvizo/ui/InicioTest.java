/*
 * Robolectric tests cover the app's start-up and the log screen. The first runs the whole start
 * and checks that the app record and every server profile were stored locally before Perfiles
 * shows them. The second writes one log line, opens the log from the welcome screen and clears it
 * through the toolbar.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._01_bienvenida.Bienvenida;
import top.selvizo.ui._03_perfiles.Perfiles;
import top.selvizo.ui.log.Log;

/** The start (splash, update from the server, profiles) and the log screen. */
public class InicioTest extends Programa {

    @Test
    public void elArranqueGuardaLaAppYSusPerfilesYAbrePerfiles() throws Exception {
        // arrancar returns the activities opened in order; the start counts as finished only if
        // the last one is Perfiles.
        List<Activity> pantallas = arrancar();
        Activity ultima = pantallas.get(pantallas.size() - 1);
        assertTrue(ultima instanceof Perfiles);
        assertEquals("Selvizo", SPreferencesApp.getInstance(ultima).getObjApp().sNombre);
        // The local profile count must equal the size of the server's perfil table, so no row was
        // skipped or stored twice.
        assertEquals(servidor.getTabla("perfil").size(), MPerfil.getInstance(ultima).mConsultar().size());
        List<String> textos = textos(ultima);
        assertTrue(textos.toString(), textos.contains("Panadería La Espiga"));
        assertTrue(textos.toString(), textos.contains("Comercios") && textos.contains("Juegos"));
    }

    @Test
    public void seisToquesAlAutorAbrenLaBitacoraQueSeVacia() throws Exception {
        // Exactly one line is written first, which the expected item count of 1 below relies on.
        MLog.getInstance(RuntimeEnvironment.getApplication()).mLog("Prueba", "renglon de prueba");
        Bienvenida bienvenida = Robolectric.buildActivity(Bienvenida.class).create().get();
        TextView lblAutor = bienvenida.findViewById(R.id.lblBAutorNombre);
        // Six clicks on the author name are what opens the log screen in this test.
        for (int i = 0; i < 6; i++) {
            lblAutor.performClick();
        }
        Log log = siguiente(Log.class, 5000);
        RecyclerView rvLog = log.findViewById(R.id.rvLog);
        assertEquals(1, rvLog.getAdapter().getItemCount());
        assertTrue(textos(log).toString(), textos(log).contains("renglon de prueba"));

        MenuItem borrar = ((Toolbar) log.findViewById(R.id.tbHerramientas)).getMenu().findItem(R.id.itmEliminar);
        // Deleting through onOptionsItemSelected must empty both the shown list and the stored log
        // table.
        log.onOptionsItemSelected(borrar);
        assertEquals(0, rvLog.getAdapter().getItemCount());
        assertTrue(MLog.getInstance(log).mConsultar().isEmpty());
    }
}
