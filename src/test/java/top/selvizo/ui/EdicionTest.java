package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui._07_edicion_lista.EdicionLista;

/** [M] My lists (EdicionLista) and the edition of one content (Edicion), from the content screen's "new" card. */
public class EdicionTest extends Programa {

    /**
     * cliente, stored with its real id as after an earlier sign-in (entrarAlPerfil stores id -1, with which the first
     * synchronisation leaves out cliente's private lists), enters the profile.
     */
    static Activity entrarComoCliente(String sPerfil) throws Exception {
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.iId = 2;
        oUsuario.sUsuario = "cliente";
        oUsuario.sClave = "cliente123";
        SPreferencesApp.getInstance(RuntimeEnvironment.getApplication()).setObjUsuario(oUsuario, "");
        return entrarAlPerfil(sPerfil, "", "");
    }

    private static void elegir(TabLayout tl, String sTexto) {
        for (int i = 0; i < tl.getTabCount(); i++) {
            if (sTexto.contentEquals(tl.getTabAt(i).getText())) tl.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the content screen, a tap on the "new" card of the sub-tab under the tab. */
    static void nuevo(Activity contenido, String sPestana, String sSubPestana) {
        View raiz = contenido.getWindow().getDecorView();
        elegir(contenido.findViewById(R.id.tlPestanas), sPestana);
        for (TabLayout tl : vistas(raiz, TabLayout.class)) {
            if (tl.isShown() && tl.getId() == R.id.tlContenido) elegir(tl, sSubPestana);
        }
        String sNuevo = contenido.getString(R.string.nuevo);
        RecyclerView rv = lista(raiz, sNuevo);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (textos(rv.getChildAt(i)).contains(sNuevo)) rv.getChildAt(i).performClick();
        }
    }

    static void menu(Activity activity, int iItem) {
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.tbHerramientas)).getMenu().findItem(iItem));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void aceptar(Activity activity, String sTag) throws Exception {
        DialogFragment d = dialogo(activity, sTag);
        assertNotNull(sTag, d);
        ((AlertDialog) d.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The FAB's dialog: marks those rows (by their names) and adds them. */
    private static void agregar(Activity edicion, String... sNombres) throws Exception {
        edicion.findViewById(R.id.btnFlotante).performClick();
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.agregar)).getDialog()).getListView();
        for (String sNombre : sNombres) {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (sNombre.equals(lv.getAdapter().getItem(i).toString())) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
            }
        }
        aceptar(edicion, edicion.getString(R.string.agregar));
    }

    private static View renglon(Activity edicion, int iPosicion, int iVista) {
        RecyclerView rv = vistas(edicion.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.isShown() && !(r.getParent() instanceof ViewPager2)).findFirst().get();
        return rv.findViewHolderForAdapterPosition(iPosicion).itemView.findViewById(iVista);
    }

    /** The save dialog: name, description and visibility (position in a_visible_para), then save. */
    private static void guardar(Activity edicion, String sNombre, String sDescripcion, int iVisible) throws Exception {
        menu(edicion, R.id.itmGuardar);
        AlertDialog d = (AlertDialog) dialogo(edicion, edicion.getString(R.string.guardar)).getDialog();
        ((EditText) d.findViewById(R.id.txtNombre)).setText(sNombre);
        ((EditText) d.findViewById(R.id.txtDescripcion)).setText(sDescripcion);
        ((Spinner) d.findViewById(R.id.cbxVisible)).setSelection(iVisible);
        aceptar(edicion, edicion.getString(R.string.guardar));
    }

    private static String texto(AlertDialog d, int iId) {
        return ((TextView) d.findViewById(iId)).getText().toString();
    }

    private static List<String> detalles(List<JsonObject> lst) {
        return lst.stream().map(d -> d.get("iComplemento1").getAsInt() + ":" + d.get("iActivo").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void hacerUnaListaCompartidaConUnGrupoLaCreaEnElServidorYLaGuarda() throws Exception {
        Activity contenido = entrarComoCliente("Comunidad San José");
        nuevo(contenido, "Recursos", "Listas de la comunidad");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        agregar(edicion, "Alegría", "Pescador de hombres", "Retiro de jóvenes");
        agregar(edicion, "Pescador de hombres");
        assertTrue(textos(edicion).toString(), textos(edicion).contains("Se agrego contenido repetido: 1"));

        // Rows 61, 62, 63, 62: the second is removed, then the first goes to the end.
        renglon(edicion, 1, R.id.imaEliminar).performClick();
        AlertDialog d = (AlertDialog) dialogo(edicion, edicion.getString(R.string.eliminar)).getDialog();
        assertEquals(edicion.getString(R.string.eliminar_pregunta), texto(d, android.R.id.message));
        aceptar(edicion, edicion.getString(R.string.eliminar));
        renglon(edicion, 0, R.id.lblNumero).performClick();
        renglon(edicion, 3, R.id.lblNumero).performClick();
        assertEquals("04", texto((AlertDialog) dialogo(edicion, edicion.getString(R.string.cambiar)).getDialog(), R.id.lblDespues));
        aceptar(edicion, edicion.getString(R.string.cambiar));
        List<String> textos = textos(edicion);
        assertTrue(textos.toString(), textos.containsAll(List.of("Alegría", "Retiro de jóvenes", "Pescador de hombres")));

        guardar(edicion, "Para el coro", "Cantos del domingo", 2);
        siguiente(Contenido.class, 10000);
        JsonObject lista = servidor.getFilas("contenido", "sNombre", "Para el coro").get(0);
        int iId = lista.get("iId").getAsInt();
        assertEquals(List.of("62:0", "63:1", "62:1", "61:1"), detalles(servidor.getFilas("detalle", "iPCo", iId)));
        JsonObject compartida = servidor.getFilas("usuario_contenido", "iPCo", iId).get(0);
        assertEquals(2, compartida.get("iTVi").getAsInt());
        assertEquals(64, compartida.get("iReferencia").getAsInt());

        assertEquals("Cantos del domingo", MContenido.getInstance(edicion).mConsultar(iId).sDescripcion);
        assertEquals(4, MDetalle.getInstance(edicion).mConsultarPorContenido(iId).size());
        assertEquals(64, MUsuarioContenido.getInstance(edicion).mConsultarPorContenido(iId).iReferencia);
    }

    @Test
    public void sinNombreOSinRenglonesNoSeGuarda() throws Exception {
        Activity contenido = entrarComoCliente("Comunidad San José");
        nuevo(contenido, "Recursos", "Listas de la comunidad");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        guardar(edicion, "Vacía", "", 0);
        assertTrue(textos(edicion).toString(), textos(edicion).contains("Campo obligatorio: Contenido"));
        agregar(edicion, "Alegría");
        guardar(edicion, " ", "", 0);
        assertTrue(textos(edicion).toString(), textos(edicion).contains("Campo obligatorio: Nombre"));
        assertTrue(servidor.getFilas("llamada", "sMetodo", "getWSCrearUsuarioContenidoLista").isEmpty());
    }

    /** From the bakery's "new" card, the list dialog opens cliente's "Mis favoritos" (40, 42). */
    private EdicionLista abrirMisFavoritos() throws Exception {
        Activity contenido = entrarComoCliente("Panadería La Espiga");
        nuevo(contenido, "Listas", "Mis listas");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        menu(edicion, R.id.itmAbrir);
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.abrir)).getDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textos(edicion).toString(), textos(edicion).containsAll(List.of("Mis favoritos", "Concha de vainilla", "Pastel de tres leches")));
        return edicion;
    }

    @Test
    public void abrirOtraDeMisListasYGuardarlaLaActualiza() throws Exception {
        EdicionLista edicion = abrirMisFavoritos();
        agregar(edicion, "Cuernito");
        guardar(edicion, "Favoritos de la semana", "", 0);
        esperar(() -> !servidor.getFilas("contenido", "sNombre", "Favoritos de la semana").isEmpty(), 10000);
        assertEquals(List.of("40:1", "42:1", "41:1"), detalles(servidor.getFilas("detalle", "iPCo", 47)));
        esperar(() -> MDetalle.getInstance(edicion).mConsultarPorContenido(47).size() == 3, 5000);
        assertEquals("Favoritos de la semana", MContenido.getInstance(edicion).mConsultar(47).sNombre);
    }

    @Test
    public void eliminarLaListaLaDesactivaEnElServidorYEnLaBase() throws Exception {
        EdicionLista edicion = abrirMisFavoritos();
        // A row added and moved first is not yet on the server.
        agregar(edicion, "Cuernito");
        renglon(edicion, 2, R.id.lblNumero).performClick();
        renglon(edicion, 0, R.id.lblNumero).performClick();
        aceptar(edicion, edicion.getString(R.string.cambiar));
        menu(edicion, R.id.itmEliminar);
        aceptar(edicion, edicion.getString(R.string.eliminar));
        siguiente(Contenido.class, 10000);
        assertEquals(0, servidor.getFilas("contenido", "iId", 47).get(0).get("iActivo").getAsInt());
        String sEnviado = servidor.getFilas("llamada", "sMetodo", "getWSEliminarUsuarioContenido").get(0).get("json").getAsString();
        assertEquals(2, new Gson().fromJson(sEnviado, JsonObject.class).getAsJsonArray("lstDetalle").size());
        assertEquals(List.of("40:0", "42:0"), detalles(servidor.getFilas("detalle", "iPCo", 47)));
        assertEquals(0, MContenido.getInstance(edicion).mConsultar(47).iActivo);
    }
}
