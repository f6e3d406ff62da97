/*
 * Walks the editor screens for a profile, its ads, a content and its rows through their menus and
 * dialogs, and checks what they write to the local base and the test server. Each test signs in
 * with a seeded account, opens an editor, fills its fields and confirms with aceptar, which
 * presses the positive button of every AlertDialog fragment on screen. Picture uploads are fed a
 * PNG written to the app's files directory. The tests then poll the server's call log for
 * ws_guardar_imagen before building the address the upload leads to. Results of asynchronous saves
 * are awaited with esperar, not asserted at once.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.ui._03_perfiles.Perfiles;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui._06_detalle.Detalle;
import top.selvizo.ui._06_editor.CAEditor;
import top.selvizo.ui._06_editor.EditorContenido;
import top.selvizo.ui._06_editor.EditorDetalle;
import top.selvizo.ui._06_editor.EditorPublicidad;

/** The editors: a profile and its ads (Creador, EditorPublicidad), a content and its rows (EditorContenido, EditorDetalle). */
public class EditoresTest extends Programa {

    /** The seed's editor (user type 5) signs in on the bakery, then starts the program again, which stops at Perfiles. */
    private static Perfiles perfilesDeUnEditor() throws Exception {
        // The cast on the last activity that arrancar returns fails if the restart ends anywhere
        // other than Perfiles.
        entrarAlPerfil("Panadería La Espiga", "editor", "editor123");
        List<Activity> pantallas = arrancar();
        return (Perfiles) pantallas.get(pantallas.size() - 1);
    }

    /** The profile editor, opened from the drawer of Perfiles, where only editors see it. */
    private static Creador abrirCreador(Perfiles perfiles) throws Exception {
        NavigationView nv = perfiles.findViewById(R.id.nvMenu);
        // The drawer item must be visible. It is then passed straight to onNavigationItemSelected,
        // with no drawer tap.
        assertTrue(nv.getMenu().findItem(R.id.nav_perfil_editor).isVisible());
        perfiles.onNavigationItemSelected(nv.getMenu().findItem(R.id.nav_perfil_editor));
        return siguiente(Creador.class, 5000);
    }

    /** A picture on the device, as the gallery would hand it over. */
    private static File imagen() throws Exception {
        // Every call writes the same name, foto.png, replacing the earlier file. The try block
        // closes the stream before the file's URI is handed to a screen.
        File archivo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            // A blank 40×30 bitmap. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return archivo;
    }

    private static String getString(int iRes) {
        return RuntimeEnvironment.getApplication().getString(iRes);
    }

    /** Presses the positive button of the confirmation that the screen shows. */
    private static void aceptar(Activity activity) {
        // Idling first lets a dialog that was just requested be added as a fragment. Every
        // AlertDialog fragment present gets its positive button pressed. With none present,
        // nothing happens and no assertion fails.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void elEditorDelPerfilGuardaLosDatosEditados() throws Exception {
        Perfiles perfiles = perfilesDeUnEditor();
        Creador creador = abrirCreador(perfiles);
        EditText txtNombre = creador.findViewById(R.id.txtNombre);
        // The form starts from the seeded name, so the same field on the reopened form later shows
        // whether the edit was stored.
        assertEquals("Panadería La Espiga", txtNombre.getText().toString());
        txtNombre.setText("Panadería La Espiga Centro");
        ((EditText) creador.findViewById(R.id.txtDescripcion)).setText("Pan de leña desde 1985");
        // A new logo: picked from the gallery, uploaded, and its address on the server goes into the form
        creador.findViewById(R.id.lblImagen).performClick();
        // The logo tap starts a GET_CONTENT request, which is answered with the file URI of the
        // generated PNG.
        Intent pedido = shadowOf(creador).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.getAction());
        shadowOf(creador).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen())));
        // The upload runs asynchronously. Waiting for its call in the server log gives the file
        // name needed for the expected address.
        esperar(() -> !servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").isEmpty(), 5000);
        // The expected address is the url resource, then "imagenes/", then the uploaded name.
        String sLogo = getString(R.string.url) + "imagenes/"
                + servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0).get("sNombre").getAsString();
        // The label shows that full address once the upload's answer has been taken in.
        esperar(() -> ((TextView) creador.findViewById(R.id.lblImagen)).getText().toString().equals(sLogo), 5000);
        shadowOf(creador).clickMenuItem(R.id.itmGuardar);
        aceptar(creador);
        MPerfil mPerfil = MPerfil.getInstance(creador);
        // Profile 1 in the local base is polled until the new name appears, which happens after
        // the confirmed save.
        esperar(() -> mPerfil.mConsultar(1).sNombre.equals("Panadería La Espiga Centro"), 5000);
        ObjPerfil oGuardado = mPerfil.mConsultar(1);
        assertEquals("Pan de leña desde 1985", oGuardado.sDescripcion);
        assertEquals(sLogo, oGuardado.sImagen);
        // iTPe was not edited, so it must match the server's row unchanged.
        assertEquals(servidor.getFilas("perfil", "iId", 1).get(0).get("iTPe").getAsInt(), oGuardado.iTPe);
        // Finishing and then reopening the editor shows that the form is filled from the saved
        // data and not from leftover field state.
        creador.finish();
        EditText txtNombre2 = abrirCreador(perfiles).findViewById(R.id.txtNombre);
        assertEquals("Panadería La Espiga Centro", txtNombre2.getText().toString());
    }

    @Test
    public void unAnuncioSeEditaYOtroSeAgregaDesdeLaListaDelEditor() throws Exception {
        Creador creador = abrirCreador(perfilesDeUnEditor());
        ((ViewPager2) creador.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(1, false);
        EditorPublicidad editor = abrirAnuncio(creador, "Promoción de martes");
        // The editor opens already filled with the chosen ad's saved description.
        assertEquals("Dos conchas por 20 pesos", ((EditText) editor.findViewById(R.id.txtDescripcion)).getText().toString());
        guardarAnuncio(editor, "Promoción de miércoles");
        // Creador is resumed by hand, as it would be on returning from the ad editor, so that its
        // list shows the change.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(creador);
        // The row labelled "Agregar" opens an empty editor that adds a new ad.
        guardarAnuncio(abrirAnuncio(creador, "Agregar"), "Bolillo a 2 pesos");
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(creador);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> textos = textos(creador);
        assertTrue(textos.toString(), textos.contains("Promoción de miércoles") && textos.contains("Bolillo a 2 pesos"));
        // The first ad of profile 1 is the renamed one, and the entry at index 2 also carries iPer
        // 1.
        assertEquals("Promoción de miércoles", MPublicidad.getInstance(creador).mConsultar(1).get(0).sNombre);
        assertEquals(1, MPublicidad.getInstance(creador).mConsultar(1).get(2).iPer);
    }

    /** Taps the ad row that shows that text in the list of the profile editor. */
    private static EditorPublicidad abrirAnuncio(Creador creador, String sTexto) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // lista finds the list that shows the text, and tocar then scrolls through it to tap the
        // row.
        tocar(lista(creador.getWindow().getDecorView(), sTexto), sTexto);
        return siguiente(EditorPublicidad.class, 5000);
    }

    private static void guardarAnuncio(EditorPublicidad editor, String sNombre) throws Exception {
        ((EditText) editor.findViewById(R.id.txtNombre)).setText(sNombre);
        shadowOf(editor).clickMenuItem(R.id.itmGuardar);
        aceptar(editor);
        // After a confirmed save the editor finishes itself. Waiting for that keeps the caller
        // from resuming Creador too early.
        esperar(editor::isFinishing, 5000);
    }

    @Test
    public void elBotonNuevoCreaUnContenidoConSusRenglonesSegunLaPlantilla() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "dueno", "dueno123");
        // isShown also requires every parent to be visible, so the new button must really be
        // reachable for the owner account.
        assertTrue(contenido.findViewById(R.id.btnNuevo).isShown());
        contenido.findViewById(R.id.btnNuevo).performClick();
        // The template dialog is found by the editor string tag. A template row is tapped, then a
        // publication is picked.
        AlertDialog dPlantilla = (AlertDialog) dialogo(contenido, getString(R.string.editor)).getDialog();
        RecyclerView rvPlantilla = dPlantilla.findViewById(R.id.rvPlantilla);
        tocar(rvPlantilla, "Completa");
        Spinner cbxPublicacion = dPlantilla.findViewById(R.id.cbxPublicacion);
        // The publication is matched by its spinner item text. With no match, the selection stays
        // as it was.
        for (int i = 0; i < cbxPublicacion.getCount(); i++) {
            if (cbxPublicacion.getItemAtPosition(i).equals("Pasteles")) cbxPublicacion.setSelection(i);
        }
        dPlantilla.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorContenido editor = siguiente(EditorContenido.class, 5000);
        ((EditText) editor.findViewById(R.id.txtNombre)).setText("Pastel de fresa");
        ((EditText) editor.findViewById(R.id.txtDescripcion)).setText("Con fresas de temporada");
        // Its picture, from the gallery and uploaded; its frame, from the catalogue
        editor.findViewById(R.id.lblImagen).performClick();
        ((AlertDialog) dialogo(editor, getString(R.string.ruta_imagen)).getDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pedido = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen())));
        // The page comes back once the upload's answer is taken in
        esperar(() -> !servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").isEmpty()
                && editor.findViewById(R.id.vpPaginaContenedor).isShown(), 5000);
        editor.findViewById(R.id.lblMarco).performClick();
        // The frame catalogue opens as a dialog with the same tag. Its first RecyclerView holds
        // the images, and "imagen_2001.png" is tapped by name.
        tocar((RecyclerView) vistas(dialogo(editor, getString(R.string.ruta_imagen)).getDialog().getWindow().getDecorView(),
                RecyclerView.class).get(0), "imagen_2001.png");
        // The rows copied from an existing cake: only the ones with a name are kept by this template
        RecyclerView rvRenglones = renglones(editor);
        assertEquals(3, rvRenglones.getAdapter().getItemCount());
        // Only row 0 is given a name. escribir then moves the focus so that the row copies the
        // text into its detail.
        escribir(rvRenglones.getChildAt(0).findViewById(R.id.txtEdicionNombre), "Relleno de crema");
        shadowOf(editor).clickMenuItem(R.id.itmGuardar);
        aceptar(editor);
        MContenido mContenido = MContenido.getInstance(editor);
        esperar(() -> mContenido.mConsultarPorPerfil(1).stream().anyMatch(c -> c.sNombre.equals("Pastel de fresa")), 5000);
        ObjContenido oNuevo = mContenido.mConsultarPorPerfil(1).stream().filter(c -> c.sNombre.equals("Pastel de fresa")).findFirst().get();
        assertEquals("Con fresas de temporada", oNuevo.sDescripcion);
        // 3 is the publication expected for the "Pasteles" choice made above.
        assertEquals(3, oNuevo.iPPu);
        assertEquals(1, oNuevo.iTCo);
        // Picture and frame are both stored as full addresses built from the url resource.
        assertEquals(getString(R.string.url) + "imagenes/"
                + servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0).get("sNombre").getAsString(), oNuevo.sImagen);
        assertEquals(getString(R.string.url) + "imagenes/imagen_2001.png", oNuevo.sMarco);
        List<ObjDetalle> lstRenglones = MDetalle.getInstance(editor).mConsultarPorContenido(oNuevo.iId);
        // Three rows were shown in the editor and one is saved: the one named here.
        assertEquals(1, lstRenglones.size());
        assertEquals("Relleno de crema", lstRenglones.get(0).sNombre);
    }

    @Test
    public void desdeElDetalleSeAgregaUnRenglonSePublicaYSeBorraElContenido() throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "dueno", "dueno123");
        // The owner's list starts with the "new" card; the concha's card is further down
        tocar(lista(contenido.getWindow().getDecorView(), getString(R.string.nuevo)), "Concha de vainilla");
        Detalle detalle = siguiente(Detalle.class, 5000);
        shadowOf(detalle).clickMenuItem(R.id.itmEditar);
        AlertDialog dEditor = (AlertDialog) dialogo(detalle, getString(R.string.editor)).getDialog();
        // The edit item opens a chooser dialog, and its option 0 leads to EditorContenido.
        dEditor.getListView().performItemClick(null, 0, 0);
        EditorContenido editor = siguiente(EditorContenido.class, 5000);
        assertEquals("Concha de vainilla", ((EditText) editor.findViewById(R.id.txtNombre)).getText().toString());
        // A new row, written in EditorDetalle
        editor.findViewById(R.id.btnFlotante).performClick();
        EditorDetalle editorDetalle = siguiente(EditorDetalle.class, 5000);
        ((EditText) editorDetalle.findViewById(R.id.txtEdicionNombre)).setText("Glaseado");
        ((EditText) editorDetalle.findViewById(R.id.txtEdicionDescripcion)).setText("De chocolate");
        // The type shown first, "Imagen con texto", needs its picture
        shadowOf(editorDetalle).clickMenuItem(R.id.itmGuardar);
        // The first save is refused with the required-field error on the picture path field.
        assertEquals(getString(R.string.campo_obligatorio),
                String.valueOf(((EditText) editorDetalle.findViewById(R.id.txtEdicionImagen)).getError()));
        ((Spinner) editorDetalle.findViewById(R.id.cbxTipoArchivo)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editorDetalle).clickMenuItem(R.id.itmGuardar);
        aceptar(editorDetalle);
        assertTrue(editorDetalle.isFinishing());
        // The row editor has finished, so EditorContenido is resumed by hand. It then shows four
        // rows: the three stored ones and the new one.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(editor);
        assertEquals(4, renglones(editor).getAdapter().getItemCount());
        // Publishing asks for confirmation. Content 40, the one opened here, is then polled until
        // four details are stored locally.
        editor.findViewById(R.id.txtPublicar).performClick();
        aceptar(editor);
        MDetalle mDetalle = MDetalle.getInstance(editor);
        esperar(() -> mDetalle.mConsultarPorContenido(40).size() == 4, 5000);
        ObjDetalle oRenglon = mDetalle.mConsultarPorContenido(40).get(3);
        assertEquals("Glaseado", oRenglon.sNombre);
        assertEquals("De chocolate", oRenglon.sDescripcion);
        // The new row is stored with iPer 1.
        assertEquals(1, oRenglon.iPer);
        // Delete, after its confirmation
        editor.findViewById(R.id.txtEliminar).performClick();
        aceptar(editor);
        esperar(editor::isFinishing, 5000);
        // Deleting deactivates content 40; it does not remove it.
        assertEquals(0, MContenido.getInstance(editor).mConsultar(40).iActivo);
    }

    /** The list of rows of the content editor. */
    private static RecyclerView renglones(Activity editor) {
        // Idles first so the editor's list has its adapter. The list is picked by its adapter
        // type, CAEditor, not by id, and an AssertionError is raised when no such list exists.
        shadowOf(Looper.getMainLooper()).idle();
        for (RecyclerView rv : vistas(editor.getWindow().getDecorView(), RecyclerView.class)) {
            if (rv.getAdapter() instanceof CAEditor) return rv;
        }
        throw new AssertionError("sin renglones");
    }

    /** Types into a field of a row; the row copies the text into its detail when the field gets or loses focus. */
    private static void escribir(TextView txtCampo, String sTexto) {
        // The text must be in the field before the focus changes, because the gain and then the
        // loss of focus is what makes the row copy it into its detail.
        txtCampo.setText(sTexto);
        txtCampo.requestFocus();
        txtCampo.clearFocus();
    }

    /** Taps the row of a list that shows that text. */
    private static void tocar(RecyclerView rv, String sTexto) {
        // Each position is scrolled into view and the bound children are searched, since only rows
        // on screen exist as views. The first child showing the text is clicked. If no position
        // matches, an AssertionError lists every text of the list.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (textos(rv.getChildAt(i)).contains(sTexto)) {
                    rv.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError(sTexto + " no está en " + textos(rv));
    }
}
