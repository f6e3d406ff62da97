/*
 * Drives the list editor and the content editor through their screens the way a person would, then
 * checks the rows that reach the test server and the local database. Each test signs in, reaches
 * an editor from a "new" card or a menu item, and uses the helpers here to pick tabs, scroll to
 * rows, find dialogs by tag and press their positive buttons. The tab, row, menu and dialog
 * helpers idle the main looper after acting, so that posted work and shown dialogs have settled
 * before the next lookup. The tests depend on that order. Server rows are read through servidor
 * and local rows through the M* singletons, and detalles reduces detail rows to short strings for
 * comparison.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._07_edicion.Edicion;
import top.selvizo.ui._07_edicion_lista.EdicionLista;

/** My lists (EdicionLista) and the edition of one content (Edicion), from the content screen's "new" card. */
public class EdicionTest extends Programa {

    /** The messages the app showed (App.mMensaje also writes each one to the log, newest first). */
    static List<String> mensajes(Context context) {
        // Reads every log row and keeps only its description. Because the whole log is used,
        // contains checks match any message logged so far, not only the latest one.
        return MLog.getInstance(context).mConsultar().stream().map(o -> o.sDescripcion).collect(Collectors.toList());
    }

    /**
     * cliente, stored with its real id as after an earlier sign-in (entrarAlPerfil stores id -1, with which the first
     * synchronisation leaves out cliente's private lists), enters the profile.
     */
    static Activity entrarComoCliente(String sPerfil) throws Exception {
        // Id 2 is written into the preferences before entrarAlPerfil runs, so the stored user is
        // already in place when the program starts.
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.iId = 2;
        oUsuario.sUsuario = "cliente";
        oUsuario.sClave = "cliente123";
        SPreferencesApp.getInstance(RuntimeEnvironment.getApplication()).setObjUsuario(oUsuario, "");
        return entrarAlPerfil(sPerfil, "", "");
    }

    /**
     * Selects every tab whose label equals the text. contentEquals compares the String with the
     * tab's CharSequence label. A text with no matching tab selects nothing and raises no error.
     * The idle afterwards lets the chosen page be built before any views are searched.
     */
    private static void elegir(TabLayout tl, String sTexto) {
        for (int i = 0; i < tl.getTabCount(); i++) {
            if (sTexto.contentEquals(tl.getTabAt(i).getText())) tl.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the content screen, a tap on the "new" card of the sub-tab under the tab. */
    static void nuevo(Activity contenido, String sPestana, String sSubPestana) {
        tocar(contenido, sPestana, sSubPestana, contenido.getString(R.string.nuevo));
    }

    /** From the content screen, a tap on the card that shows that text in the sub-tab under the tab. */
    static void tocar(Activity contenido, String sPestana, String sSubPestana, String sTexto) {
        View raiz = contenido.getWindow().getDecorView();
        elegir(contenido.findViewById(R.id.tlPestanas), sPestana);
        // Every TabLayout in the window is scanned because the sub-tab bars live inside the pages.
        // Only the shown one with the tlContenido id gets the selection, which leaves the hidden
        // bars of other pages alone.
        for (TabLayout tl : vistas(raiz, TabLayout.class)) {
            if (tl.isShown() && tl.getId() == R.id.tlContenido) elegir(tl, sSubPestana);
        }
        // Walks positions 0, 1, 2 and so on with no upper bound, and renglon scrolls each one into
        // view so rows off screen are read too. If no row shows the text, the walk ends with an
        // exception once it reaches a position that has no view holder.
        for (int i = 0; ; i++) {
            View v = renglon(contenido, i);
            // The card matches when one of the texts found inside it equals sTexto.
            if (textos(v).contains(sTexto)) {
                v.performClick();
                return;
            }
        }
    }

    /** The row at that position of the shown list (not a pager's own), scrolled into view. */
    private static View renglon(Activity activity, int iPosicion) {
        // Takes the first shown RecyclerView whose parent is not a ViewPager2, which skips the
        // pager's internal list. get() throws if no such list is shown.
        RecyclerView rv = vistas(activity.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.isShown() && !(r.getParent() instanceof ViewPager2)).findFirst().get();
        // Scrolling and then idling lets the RecyclerView bind the row. Without this step,
        // findViewHolderForAdapterPosition returns null for a row that is off screen.
        rv.scrollToPosition(iPosicion);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(iPosicion).itemView;
    }

    /** Chooses that item, shown, of the screen's toolbar menu. */
    static void menu(Activity activity, int iItem) {
        // The first idle lets pending work that builds the toolbar menu run before findItem looks
        // the item up.
        shadowOf(Looper.getMainLooper()).idle();
        // The item must be visible, and its title is the failure message. onOptionsItemSelected is
        // then called straight on the activity, with no toolbar tap.
        MenuItem item = ((Toolbar) activity.findViewById(R.id.tbHerramientas)).getMenu().findItem(iItem);
        assertTrue(item.getTitle().toString(), item.isVisible());
        activity.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialogs are found by their tag, which the callers pass as a resolved string resource such as
     * R.string.agregar. A missing dialog fails with the tag as the message. The idle after the
     * click lets the dialog's result be applied before the next step.
     */
    static void aceptar(Activity activity, String sTag) throws Exception {
        DialogFragment d = dialogo(activity, sTag);
        assertNotNull(sTag, d);
        ((AlertDialog) d.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The FAB's dialog: marks those rows (by their names) and adds them. */
    private static void agregar(Activity edicion, String... sNombres) throws Exception {
        // For each name in turn, every adapter row whose toString equals it is clicked. Rows that
        // share a label are therefore all clicked, and a name that matches nothing is passed over
        // without error.
        edicion.findViewById(R.id.btnFlotante).performClick();
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.agregar)).getDialog()).getListView();
        for (String sNombre : sNombres) {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (sNombre.equals(lv.getAdapter().getItem(i).toString())) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
            }
        }
        aceptar(edicion, edicion.getString(R.string.agregar));
    }

    /** The save dialog: name, description and visibility (position in a_visible_para), then save. */
    private static void guardar(Activity edicion, String sNombre, String sDescripcion, int iVisible) throws Exception {
        // Opens the save dialog from the toolbar. The fields are set directly, with no focus
        // changes, and aceptar presses the positive button that starts the save.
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
        // Each detail becomes "iComplemento1:iActivo", so the row 62 deleted in the first test
        // becomes "62:0". The list keeps the order getFilas returns, so assertions check the order
        // as well.
        return lst.stream().map(d -> d.get("iComplemento1").getAsInt() + ":" + d.get("iActivo").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void hacerUnaListaCompartidaConUnGrupoLaCreaEnElServidorYLaGuarda() throws Exception {
        Activity contenido = entrarComoCliente("Comunidad San José");
        nuevo(contenido, "Recursos", "Listas de la comunidad");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        agregar(edicion, "Alegría", "Pescador de hombres", "Retiro de jóvenes");
        agregar(edicion, "Pescador de hombres");
        // The second agregar repeats a row that is already in the list. The app logs the repeat
        // count 1 and still adds the row, which gives the four rows named below.
        assertTrue(mensajes(edicion).toString(), mensajes(edicion).contains("Se agrego contenido repetido: 1"));

        // Rows 61, 62, 63, 62: the second is removed, then the first goes to the end.
        renglon(edicion, 1).findViewById(R.id.imaEliminar).performClick();
        // Deleting asks first; the dialog's message must be the eliminar_pregunta text.
        AlertDialog d = (AlertDialog) dialogo(edicion, edicion.getString(R.string.eliminar)).getDialog();
        assertEquals(edicion.getString(R.string.eliminar_pregunta), texto(d, android.R.id.message));
        aceptar(edicion, edicion.getString(R.string.eliminar));
        // Tapping the number of row 0 and then that of row 3 opens the change dialog to move the
        // first row. lblDespues shows "04", the zero-padded target position 4.
        renglon(edicion, 0).findViewById(R.id.lblNumero).performClick();
        renglon(edicion, 3).findViewById(R.id.lblNumero).performClick();
        assertEquals("04", texto((AlertDialog) dialogo(edicion, edicion.getString(R.string.cambiar)).getDialog(), R.id.lblDespues));
        aceptar(edicion, edicion.getString(R.string.cambiar));
        List<String> textos = textos(edicion);
        // Both copies of "Pescador de hombres" were added, so its title is still shown after one
        // of them is deleted.
        assertTrue(textos.toString(), textos.containsAll(List.of("Alegría", "Retiro de jóvenes", "Pescador de hombres")));

        // The visibility spinner is set to position 2, and the server row is later expected to
        // hold iTVi 2.
        guardar(edicion, "Para el coro", "Cantos del domingo", 2);
        siguiente(Contenido.class, 10000);
        JsonObject lista = servidor.getFilas("contenido", "sNombre", "Para el coro").get(0);
        int iId = lista.get("iId").getAsInt();
        // The deleted row is still sent, but inactive ("62:0"). 63 and the remaining 62 keep their
        // places, and 61, moved to fourth place, comes last.
        assertEquals(List.of("62:0", "63:1", "62:1", "61:1"), detalles(servidor.getFilas("detalle", "iPCo", iId)));
        JsonObject compartida = servidor.getFilas("usuario_contenido", "iPCo", iId).get(0);
        assertEquals(2, compartida.get("iTVi").getAsInt());
        // The same reference value is checked again in the local base below, so the server and the
        // device must agree.
        assertEquals(64, compartida.get("iReferencia").getAsInt());

        // Local rows are read by the server's iId. The count of 4 includes the inactive row.
        assertEquals("Cantos del domingo", MContenido.getInstance(edicion).mConsultar(iId).sDescripcion);
        assertEquals(4, MDetalle.getInstance(edicion).mConsultarPorContenido(iId).size());
        assertEquals(64, MUsuarioContenido.getInstance(edicion).mConsultarPorContenido(iId).iReferencia);
    }

    @Test
    public void sinNombreOSinRenglonesNoSeGuarda() throws Exception {
        Activity contenido = entrarComoCliente("Comunidad San José");
        nuevo(contenido, "Recursos", "Listas de la comunidad");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        // With no rows, the save fails on the content rule even though a name is given.
        guardar(edicion, "Vacía", "", 0);
        assertTrue(mensajes(edicion).toString(), mensajes(edicion).contains("Campo obligatorio: Contenido"));
        agregar(edicion, "Alegría");
        // A name made of a single space is rejected as empty once a row exists.
        guardar(edicion, " ", "", 0);
        assertTrue(mensajes(edicion).toString(), mensajes(edicion).contains("Campo obligatorio: Nombre"));
        // No call to the list-creation web method appears in the server's call log, so neither
        // rejected save reached the server.
        assertTrue(servidor.getFilas("llamada", "sMetodo", "getWSCrearUsuarioContenidoLista").isEmpty());
    }

    /** From the bakery's "new" card, the list dialog opens cliente's "Mis favoritos" (40, 42). */
    private EdicionLista abrirMisFavoritos() throws Exception {
        Activity contenido = entrarComoCliente("Panadería La Espiga");
        nuevo(contenido, "Listas", "Mis listas");
        EdicionLista edicion = siguiente(EdicionLista.class, 5000);
        menu(edicion, R.id.itmAbrir);
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.abrir)).getDialog()).getListView();
        // Item 0 of the open dialog is expected to be "Mis favoritos"; the check on the screen's
        // texts fails otherwise.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textos(edicion).toString(), textos(edicion).containsAll(List.of("Mis favoritos", "Concha de vainilla", "Pastel de tres leches")));
        return edicion;
    }

    @Test
    public void abrirOtraDeMisListasYGuardarlaLaActualiza() throws Exception {
        EdicionLista edicion = abrirMisFavoritos();
        // Adding "Cuernito" gives a third row after the two stored ones.
        agregar(edicion, "Cuernito");
        guardar(edicion, "Favoritos de la semana", "", 0);
        // The save finishes asynchronously, so the test polls the server for the new name.
        esperar(() -> !servidor.getFilas("contenido", "sNombre", "Favoritos de la semana").isEmpty(), 10000);
        // The details still belong to content 47, so saving an opened list updates it and does not
        // create a new one. The added row 41 is appended, active, after 40 and 42.
        assertEquals(List.of("40:1", "42:1", "41:1"), detalles(servidor.getFilas("detalle", "iPCo", 47)));
        // The local base is polled on its own until it holds all three rows for content 47.
        esperar(() -> MDetalle.getInstance(edicion).mConsultarPorContenido(47).size() == 3, 5000);
        assertEquals("Favoritos de la semana", MContenido.getInstance(edicion).mConsultar(47).sNombre);
    }

    @Test
    public void eliminarLaListaLaDesactivaEnElServidorYEnLaBase() throws Exception {
        EdicionLista edicion = abrirMisFavoritos();
        // A row added and moved first is not yet on the server.
        agregar(edicion, "Cuernito");
        // Tapping the number of row 2 and then that of row 0 moves "Cuernito" to the top before
        // the list is deleted.
        renglon(edicion, 2).findViewById(R.id.lblNumero).performClick();
        renglon(edicion, 0).findViewById(R.id.lblNumero).performClick();
        aceptar(edicion, edicion.getString(R.string.cambiar));
        menu(edicion, R.id.itmEliminar);
        aceptar(edicion, edicion.getString(R.string.eliminar));
        siguiente(Contenido.class, 10000);
        assertEquals(0, servidor.getFilas("contenido", "iId", 47).get(0).get("iActivo").getAsInt());
        String sEnviado = servidor.getFilas("llamada", "sMetodo", "getWSEliminarUsuarioContenido").get(0).get("json").getAsString();
        // Only two details are sent: the two rows already on the server. The unsaved "Cuernito" is
        // not among them, even though it now sits first.
        assertEquals(2, new Gson().fromJson(sEnviado, JsonObject.class).getAsJsonArray("lstDetalle").size());
        // Both stored rows end up inactive; they are not removed.
        assertEquals(List.of("40:0", "42:0"), detalles(servidor.getFilas("detalle", "iPCo", 47)));
        assertEquals(0, MContenido.getInstance(edicion).mConsultar(47).iActivo);
    }

    /** lucia, a coordinator (iTPr 2, a privilege that lets it make contents), signs in on the community. */
    private static Activity contenidoConPrivilegio() throws Exception {
        return entrarAlPerfil("Comunidad San José", "lucia", "lucia123");
    }

    /** Types the text into that field of the row, as a person does (the field keeps the focus). */
    private static void escribir(Activity edicion, int iPosicion, int iCampo, String sTexto) {
        EditText txt = renglon(edicion, iPosicion).findViewById(iCampo);
        txt.requestFocus();
        txt.setText(sTexto);
    }

    @Test
    public void editarUnContenidoNuevoLoCreaYDesdeSuDetalleSeElimina() throws Exception {
        Activity contenido = contenidoConPrivilegio();
        nuevo(contenido, "Recursos", "Descargas y enlaces");
        Edicion edicion = siguiente(Edicion.class, 5000);
        // The rows of the publication's first content, blank: 0 text, 4 link, 6 content consult (31).
        escribir(edicion, 0, R.id.txtEdicionNombre, "Bienvenida");
        // The search button of row 6 opens the add dialog, and picking its item 0 puts "Alegría"
        // into that row.
        renglon(edicion, 6).findViewById(R.id.btnEdicionBuscar).performClick();
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.agregar)).getDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(textos(renglon(edicion, 6)).toString(), textos(renglon(edicion, 6)).contains("Alegría"));
        escribir(edicion, 4, R.id.txtEdicionImagen, "https://catequesis.example/mayo");
        // Saved with visibility position 3 and a description.
        guardar(edicion, "Catequesis de mayo", "Material del mes", 3);

        contenido = siguiente(Contenido.class, 10000);
        JsonObject nuevo = servidor.getFilas("contenido", "sNombre", "Catequesis de mayo").get(0);
        int iId = nuevo.get("iId").getAsInt();
        // Owner and publication ids are compared as one pair, so a mismatch shows both values at
        // once.
        assertEquals(List.of(3, 19), List.of(nuevo.get("iUsu").getAsInt(), nuevo.get("iPPu").getAsInt()));
        List<JsonObject> lstDetalles = servidor.getFilas("detalle", "iPCo", iId);
        // All eight rows are stored, blank ones included, in the same order. That is why indexes
        // 0, 4 and 6 line up with the rows edited above.
        assertEquals(8, lstDetalles.size());
        assertEquals("Bienvenida", lstDetalles.get(0).get("sNombre").getAsString());
        // The link typed into row 4's path field is stored in sImagen.
        assertEquals("https://catequesis.example/mayo", lstDetalles.get(4).get("sImagen").getAsString());
        // The consulted content is stored by its id, 61 for "Alegría", in iComplemento1, both on
        // the server and in the local base.
        assertEquals(61, lstDetalles.get(6).get("iComplemento1").getAsInt());
        assertEquals("Material del mes", MContenido.getInstance(contenido).mConsultar(iId).sDescripcion);
        assertEquals(61, MDetalle.getInstance(contenido).mConsultarPorContenido(iId).get(6).iComplemento1);

        // The detail screen's edit item opens it again; deleting it deactivates it.
        tocar(contenido, "Recursos", "Descargas y enlaces", "Catequesis de mayo");
        Activity detalle = siguiente(Detalle.class, 5000);
        // The detail screen's edit item leads back to Edicion for the same content.
        menu(detalle, R.id.itmEditarLista);
        edicion = siguiente(Edicion.class, 5000);
        menu(edicion, R.id.itmEliminar);
        aceptar(edicion, edicion.getString(R.string.eliminar));
        siguiente(Contenido.class, 10000);
        assertEquals(0, servidor.getFilas("contenido", "iId", iId).get(0).get("iActivo").getAsInt());
        // Deleting only deactivates the content: iActivo is 0 on the server and in the local base.
        assertEquals(0, MContenido.getInstance(edicion).mConsultar(iId).iActivo);
    }

    @Test
    public void laImagenElegidaParaUnRenglonSeSubeYSeGuardaConElContenido() throws Exception {
        Activity contenido = contenidoConPrivilegio();
        nuevo(contenido, "Comunidad", "Cancionero");
        Edicion edicion = siguiente(Edicion.class, 5000);
        // Row 1 copies the template's picture row (type 4); the gallery gives a PNG.
        renglon(edicion, 1).findViewById(R.id.imaEdicionImagen).performClick();
        ListView lv = ((AlertDialog) dialogo(edicion, edicion.getString(R.string.ruta_imagen)).getDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded request is needed so that receiveResult can answer it below.
        ShadowActivity.IntentForResult pedido = shadowOf(edicion).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://galeria/partitura");
        // The provider is registered so that getType on the gallery URI gives image/png. The
        // stream supplier then serves a 60×40 PNG for that same URI.
        ShadowContentResolver.registerProviderInternal("galeria", new Galeria());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edicion.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // Handing back the URI as the gallery's choice starts the upload.
        shadowOf(edicion).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(uri));
        esperar(() -> edicion.findViewById(R.id.vpPaginaContenedor).getVisibility() == View.VISIBLE, 10000);
        // The expected address joins the server base, "imagenes/" and the file name the server
        // recorded for the upload.
        String sUrl = servidor.getsBase() + "imagenes/"
                + servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0).get("sNombre").getAsString();
        // The row's path field shows the file's name only; visiting it keeps the whole address
        EditText txtRuta = renglon(edicion, 1).findViewById(R.id.txtEdicionImagen);
        assertEquals(servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0).get("sNombre").getAsString(),
                txtRuta.getText().toString());
        txtRuta.requestFocus();

        guardar(edicion, "Santo", "", 0);
        siguiente(Contenido.class, 10000);
        int iId = servidor.getFilas("contenido", "sNombre", "Santo").get(0).get("iId").getAsInt();
        // Row 1's saved sImagen is the full address, not the short name shown in the field, both
        // on the server and on the device.
        assertEquals(sUrl, servidor.getFilas("detalle", "iPCo", iId).get(1).get("sImagen").getAsString());
        assertEquals(sUrl, MDetalle.getInstance(edicion).mConsultarPorContenido(iId).get(1).sImagen);
    }

    /** The gallery's provider: it says its files are PNG images. */
    public static class Galeria extends ContentProvider {
        /**
         * getType is the member that matters. query, insert, delete and update return null or 0,
         * since the bytes come from the stream supplier.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
