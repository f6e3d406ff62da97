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
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._03_perfiles.Perfiles;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui._06_editor.EditorPublicidad;

/** [L] The editors: a profile and its ads (Creador, EditorPublicidad), a content and its rows (EditorContenido, EditorDetalle). */
public class EditoresTest extends Programa {

    /** An editor (user type 1) who chose the bakery before starts the program, which stops at Perfiles. */
    private static Perfiles perfilesDeUnEditor() throws Exception {
        SPreferencesApp sPre = SPreferencesApp.getInstance(RuntimeEnvironment.getApplication());
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.iId = 9;
        oUsuario.iTUs = 1;
        oUsuario.sUsuario = "editor";
        sPre.setObjUsuario(oUsuario, "");
        ObjPerfil oPerfil = new ObjPerfil();
        oPerfil.iId = 1;
        sPre.setObjPerfil(oPerfil);
        List<Activity> pantallas = arrancar();
        return (Perfiles) pantallas.get(pantallas.size() - 1);
    }

    /** The profile editor, opened from the drawer of Perfiles, where only editors see it. */
    private static Creador abrirCreador(Perfiles perfiles) throws Exception {
        NavigationView nv = perfiles.findViewById(R.id.nvMenu);
        assertTrue(nv.getMenu().findItem(R.id.nav_perfil_editor).isVisible());
        perfiles.onNavigationItemSelected(nv.getMenu().findItem(R.id.nav_perfil_editor));
        return siguiente(Creador.class, 5000);
    }

    /** A picture on the device, as the gallery would hand it over. */
    private static File imagen() throws Exception {
        File archivo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "foto.png");
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return archivo;
    }

    private static String getString(int iRes) {
        return RuntimeEnvironment.getApplication().getString(iRes);
    }

    /** Presses the positive button of the confirmation that the screen shows. */
    private static void aceptar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }

    @Test
    public void elEditorDelPerfilGuardaLosDatosEditados() throws Exception {
        Perfiles perfiles = perfilesDeUnEditor();
        Creador creador = abrirCreador(perfiles);
        EditText txtNombre = creador.findViewById(R.id.txtNombre);
        assertEquals("Panadería La Espiga", txtNombre.getText().toString());
        txtNombre.setText("Panadería La Espiga Centro");
        ((EditText) creador.findViewById(R.id.txtDescripcion)).setText("Pan de leña desde 1985");
        // A new logo: picked from the gallery, uploaded, and its address on the server goes into the form
        creador.findViewById(R.id.lblImagen).performClick();
        Intent pedido = shadowOf(creador).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.getAction());
        shadowOf(creador).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen())));
        esperar(() -> !servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").isEmpty(), 5000);
        String sLogo = getString(R.string.url) + "imagenes/"
                + servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0).get("sNombre").getAsString();
        esperar(() -> ((TextView) creador.findViewById(R.id.lblImagen)).getText().toString().equals(sLogo), 5000);
        shadowOf(creador).clickMenuItem(R.id.itmGuardar);
        aceptar(creador);
        MPerfil mPerfil = MPerfil.getInstance(creador);
        esperar(() -> mPerfil.mConsultar(1).sNombre.equals("Panadería La Espiga Centro"), 5000);
        ObjPerfil oGuardado = mPerfil.mConsultar(1);
        assertEquals("Pan de leña desde 1985", oGuardado.sDescripcion);
        assertEquals(sLogo, oGuardado.sImagen);
        assertEquals(servidor.getFilas("perfil", "iId", 1).get(0).get("iTPe").getAsInt(), oGuardado.iTPe);
        creador.finish();
        EditText txtNombre2 = abrirCreador(perfiles).findViewById(R.id.txtNombre);
        assertEquals("Panadería La Espiga Centro", txtNombre2.getText().toString());
    }

    @Test
    public void unAnuncioSeEditaYOtroSeAgregaDesdeLaListaDelEditor() throws Exception {
        Creador creador = abrirCreador(perfilesDeUnEditor());
        ((ViewPager2) creador.findViewById(R.id.vpPaginaContenedor)).setCurrentItem(1, false);
        EditorPublicidad editor = abrirAnuncio(creador, "Promoción de martes");
        assertEquals("Dos conchas por 20 pesos", ((EditText) editor.findViewById(R.id.txtDescripcion)).getText().toString());
        guardarAnuncio(editor, "Promoción de miércoles");
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(creador);
        guardarAnuncio(abrirAnuncio(creador, "Agregar"), "Bolillo a 2 pesos");
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(creador);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> textos = textos(creador);
        assertTrue(textos.toString(), textos.contains("Promoción de miércoles") && textos.contains("Bolillo a 2 pesos"));
        assertEquals("Promoción de miércoles", MPublicidad.getInstance(creador).mConsultar(1).get(0).sNombre);
        assertEquals(1, MPublicidad.getInstance(creador).mConsultar(1).get(2).iPer);
    }

    /** Taps the ad row that shows that text in the list of the profile editor. */
    private static EditorPublicidad abrirAnuncio(Creador creador, String sTexto) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = lista(creador.getWindow().getDecorView(), sTexto);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (textos(rv.getChildAt(i)).contains(sTexto)) {
                rv.getChildAt(i).performClick();
            }
        }
        return siguiente(EditorPublicidad.class, 5000);
    }

    private static void guardarAnuncio(EditorPublicidad editor, String sNombre) throws Exception {
        ((EditText) editor.findViewById(R.id.txtNombre)).setText(sNombre);
        shadowOf(editor).clickMenuItem(R.id.itmGuardar);
        aceptar(editor);
        esperar(editor::isFinishing, 5000);
    }
}
