/*
 * Opens the account screen from the content screen's drawer and checks editing personal data,
 * uploading a photo, changing the password, logging out and deleting the account. abrirCuenta
 * signs in, rewrites the stored user's iActivo, runs the drawer's account item and takes the
 * Cuenta that starts. Results are read back from servidor rows, from call-log rows counted by
 * llamadas, from SPreferencesApp, from the local account and order tables and from the app's
 * message log. Saving in edit mode starts a new Cuenta, which siguiente returns.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._07_cuenta.Cuenta;

/** The account (Cuenta) of the signed-in user: data, photo, password, log out, delete. */
public class CuentaTest extends Programa {

    /** The messages the app showed (App.mMensaje also writes each one to the log, newest first). */
    static List<String> mensajes(Context context) {
        // Reads the whole log on each call, so it reflects only messages shown before it runs.
        return MLog.getInstance(context).mConsultar().stream().map(o -> o.sDescripcion).collect(Collectors.toList());
    }

    private Cuenta abrirCuenta() throws Exception {
        // Uses iActivo 1 with the client's credentials; the server row of this user is usuario iId
        // 2.
        return abrirCuenta(1, "cliente", "cliente123");
    }

    /** From the content screen of the bakery with that user signed in (stored with that iActivo), the drawer's account item. */
    private Cuenta abrirCuenta(int iActivo, String sUsuario, String sClave) throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", sUsuario, sClave);
        ObjUsuario oUsuario = SPreferencesApp.getInstance(contenido).getObjUsuario();
        // iActivo is changed in the stored user before the account screen opens; the short-phone
        // test passes 2 and then expects the limited-user message.
        oUsuario.iActivo = iActivo;
        SPreferencesApp.getInstance(contenido).setObjUsuario(oUsuario);
        ((NavigationView) contenido.findViewById(R.id.nvMenu)).getMenu().performIdentifierAction(R.id.nav_contenido_mi_cuenta, 0);
        return siguiente(Cuenta.class, 5000);
    }

    private JsonObject usuarioEnServidor() {
        // Reads the client's server row again on each call, so polling conditions see updates.
        return servidor.getFilas("usuario", "iId", 2).get(0);
    }

    private long llamadas(String sMetodo) {
        // Counts the server's call-log rows for one method name; 0 shows the request was never
        // sent.
        return servidor.getFilas("llamada", "sMetodo", sMetodo).size();
    }

    /** Fills the dialog's fields (ids and texts in pairs) and presses its positive button. */
    private static void aceptar(Activity activity, String sTag, Object... idTexto) throws Exception {
        DialogFragment d = dialogo(activity, sTag);
        // Arguments alternate a view id and its text, so an even count is expected.
        for (int i = 0; i < idTexto.length; i += 2) {
            ((EditText) d.getDialog().findViewById((Integer) idTexto[i])).setText((String) idTexto[i + 1]);
        }
        ((AlertDialog) d.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(() -> true, 0);
    }

    @Test
    public void editarMisDatosLosEnviaAlServidorYLosGuarda() throws Exception {
        Cuenta cuenta = abrirCuenta();
        // The client's email and the orders section show once the screen opens.
        assertTrue(textos(cuenta).toString(), textos(cuenta).containsAll(List.of("carlos@correo.example", "Pedidos")));
        // Edit mode is entered before the fields change; the name is typed with surrounding spaces
        // and must come back trimmed.
        cuenta.findViewById(R.id.btnEditar).performClick();
        ((EditText) cuenta.findViewById(R.id.edtNombre)).setText("  Carlos Alberto ");
        ((EditText) cuenta.findViewById(R.id.edtDireccion)).setText("Calle Roble 3");
        cuenta.findViewById(R.id.btnGuardar).performClick();

        // Saving starts a new Cuenta, from which the stored user and the shown texts are read.
        Cuenta otra = siguiente(Cuenta.class, 10000);
        assertEquals("Carlos Alberto", usuarioEnServidor().get("sNombre").getAsString());
        assertEquals("Calle Roble 3", usuarioEnServidor().get("sDireccion").getAsString());
        assertEquals("Carlos Alberto", SPreferencesApp.getInstance(otra).getObjUsuario().sNombre);
        assertTrue(textos(otra).toString(), textos(otra).contains("Calle Roble 3"));
    }

    @Test
    public void unUsuarioLimitadoConTelefonoCortoNoGuarda() throws Exception {
        Cuenta cuenta = abrirCuenta(2, "cliente", "cliente123");
        cuenta.findViewById(R.id.btnEditar).performClick();
        EditText edtTelefono = cuenta.findViewById(R.id.edtTelefono);
        // Five digits, while the error text asks for ten.
        edtTelefono.setText("55123");
        cuenta.findViewById(R.id.btnGuardar).performClick();
        esperar(() -> true, 0);

        // Expects the ten-digit error on the field, the limited-user message in the log and no
        // save call on the server.
        assertEquals(cuenta.getString(R.string.error_10digitos), String.valueOf(edtTelefono.getError()));
        assertTrue(mensajes(cuenta).toString(), mensajes(cuenta).contains(cuenta.getString(R.string.usuario_limitado)));
        assertEquals(0, llamadas("getWSGuardarUsuario"));
    }

    @Test
    public void laFotoElegidaSeSubeYSeGuardaConElUsuario() throws Exception {
        Cuenta cuenta = abrirCuenta();
        cuenta.findViewById(R.id.btnEditar).performClick();
        // Tapping the photo in edit mode requests a content pick for a result.
        cuenta.findViewById(R.id.imaUsuario).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(cuenta).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.intent.getAction());

        // A 40 by 30 PNG in the cache directory stands for the picked image and is returned
        // through a file URI.
        File archivo = new File(cuenta.getCacheDir(), "elegida.png");
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cuenta).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archivo)));
        esperar(() -> llamadas("ws_guardar_imagen") == 1, 10000);
        JsonObject subida = servidor.getFilas("llamada", "sMetodo", "ws_guardar_imagen").get(0);
        // The expected stored URL is the server base, then "imagenes/", then the name the upload
        // used.
        String sUrl = servidor.getsBase() + "imagenes/" + subida.get("sNombre").getAsString();
        esperar(() -> cuenta.findViewById(R.id.vpPaginaContenedor).getVisibility() == View.VISIBLE, 5000);

        cuenta.findViewById(R.id.btnGuardar).performClick();
        siguiente(Cuenta.class, 10000);
        // After saving, the server row and the stored user must both hold that URL.
        assertEquals(sUrl, usuarioEnServidor().get("sImagen").getAsString());
        assertEquals(sUrl, SPreferencesApp.getInstance(cuenta).getObjUsuario().sImagen);
    }

    @Test
    public void cambiarLaClaveLaCambiaEnElServidorYLaGuarda() throws Exception {
        Cuenta cuenta = abrirCuenta();
        // The password label opens the change dialog, whose fields are the current password, the
        // new one and its repeat.
        cuenta.findViewById(R.id.lblClave).performClick();
        aceptar(cuenta, cuenta.getString(R.string.cambiar),
                R.id.edtContrasena, "cliente123", R.id.edtContrasena2, "nueva456", R.id.edtContrasena3, "nueva456");
        // Both checks poll, first the server and then the stored user.
        esperar(() -> usuarioEnServidor().get("sClave").getAsString().equals("nueva456"), 10000);
        esperar(() -> SPreferencesApp.getInstance(cuenta).getObjUsuario().sClave.equals("nueva456"), 5000);
    }

    @Test
    public void unaClaveNuevaVaciaNoSeEnvia() throws Exception {
        Cuenta cuenta = abrirCuenta();
        cuenta.findViewById(R.id.lblClave).performClick();
        // Only the current password is filled; with the new one empty, getWSCambiarClave must not
        // be called and the server password stays as it was.
        aceptar(cuenta, cuenta.getString(R.string.cambiar), R.id.edtContrasena, "cliente123");
        assertEquals(0, llamadas("getWSCambiarClave"));
        assertEquals("cliente123", usuarioEnServidor().get("sClave").getAsString());
    }

    @Test
    public void cerrarSesionBorraLaCuentaLocalYCierraLaApp() throws Exception {
        Cuenta cuenta = abrirCuenta();
        // The local account row for user 2 on profile 1 has font size 16 before logout.
        assertEquals(16, MCuenta.getInstance(cuenta).mConsultarPorUsuarioPerfil(2, 1).iLetra);
        cuenta.findViewById(R.id.lblCerrarSesion).performClick();
        aceptar(cuenta, cuenta.getString(R.string.cerrar_sesion));

        // After logout the same query yields iLetra 0, no orders remain and the stored user name
        // is empty.
        assertEquals(0, MCuenta.getInstance(cuenta).mConsultarPorUsuarioPerfil(2, 1).iLetra);
        assertTrue(MPedido.getInstance(cuenta).mConsultarPorUsuarioPerfil(2, 1).isEmpty());
        assertEquals("", SPreferencesApp.getInstance(cuenta).getObjUsuario().sUsuario);
        assertTrue(cuenta.isFinishing());
    }

    @Test
    public void eliminarLaCuentaConSuClaveLaGuardaEnElServidorYCierraLaSesion() throws Exception {
        Cuenta cuenta = abrirCuenta();
        cuenta.findViewById(R.id.lblEliminarCuenta).performClick();
        // A wrong password must log usuario_error and send no save.
        aceptar(cuenta, cuenta.getString(R.string.eliminar), R.id.edtContrasena, "otra");
        assertTrue(mensajes(cuenta).toString(), mensajes(cuenta).contains(cuenta.getString(R.string.usuario_error)));
        assertEquals(0, llamadas("getWSGuardarUsuario"));

        cuenta.findViewById(R.id.lblEliminarCuenta).performClick();
        // With the right password the activity finishes, the server's user name becomes the
        // "eliminado" string and the local user is cleared.
        aceptar(cuenta, cuenta.getString(R.string.eliminar), R.id.edtContrasena, "cliente123");
        esperar(cuenta::isFinishing, 10000);
        assertEquals(cuenta.getString(R.string.eliminado), usuarioEnServidor().get("sUsuario").getAsString());
        assertEquals("", SPreferencesApp.getInstance(cuenta).getObjUsuario().sUsuario);

        // Signing in again with the deleted credentials must fail; login and aceptar come from
        // SincronizarTest.
        Login login = SincronizarTest.login(DialogInterface.BUTTON_POSITIVE);
        SincronizarTest.aceptar(login, R.id.edtUsuario, "cliente", R.id.edtContrasena, "cliente123");
        esperar(() -> textos(login).contains("Usuario o contraseña incorrectos"), 10000);

        // A second account deleted on the same server carries the deletion's name too.
        Cuenta segunda = abrirCuenta(1, "lucia", "lucia123");
        segunda.findViewById(R.id.lblEliminarCuenta).performClick();
        aceptar(segunda, segunda.getString(R.string.eliminar), R.id.edtContrasena, "lucia123");
        esperar(segunda::isFinishing, 10000);
        assertEquals(segunda.getString(R.string.eliminado), servidor.getFilas("usuario", "iId", 3).get(0).get("sUsuario").getAsString());
    }
}
