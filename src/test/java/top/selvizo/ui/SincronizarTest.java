/*
 * Walks the app through Robolectric from entering a profile to the sign-in and registration form,
 * and checks each outcome in two places: the app's local stores (SPreferencesApp and the M*
 * database helpers) and the rows of the inherited servidor, read with getFilas. Each test starts
 * from entrarAlPerfil, given a profile name and a saved user name and password. login and aceptar
 * build on that to reach and fill the Login form. The fixed numbers the tests expect (card 7001,
 * profile 2 for the game, content 22, users 1 and 2) must match the server's data.
 */
package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPlantilla;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.basedatos.MTipoJuego;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._04_sincronizar.Sincronizar;
import top.selvizo.ui._05_contenido.Contenido;
import top.selvizo.ui._05_juego.Juego;
import top.selvizo.ui._06_login.Login;

/** Synchronising the chosen profile (a new user gets a temporary one) and the Login screen (sign in, register). */
public class SincronizarTest extends Programa {

    /** From the start a new user enters the Panadería, opens "Mi cuenta" in the drawer and takes that button of the sign-in prompt. */
    static Login login(int iBoton) throws Exception {
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "", "");
        ((NavigationView) contenido.findViewById(R.id.nvMenu)).getMenu().performIdentifierAction(R.id.nav_contenido_mi_cuenta, 0);
        ((AlertDialog) dialogo(contenido, "Iniciar sesión").getDialog()).getButton(iBoton).performClick();
        // Returns the Login screen that the chosen button opens, waiting up to 5000 for it.
        return siguiente(Login.class, 5000);
    }

    /** Fills the form's fields (by id, in pairs) and presses Aceptar. */
    static void aceptar(Login login, Object... campos) {
        // The arguments alternate an Integer view id and a String text. An odd count or a swapped
        // type makes this loop throw. Fields that are not named keep their text, so a later call
        // can change only the password.
        for (int i = 0; i < campos.length; i += 2) {
            ((EditText) login.findViewById((Integer) campos[i])).setText((String) campos[i + 1]);
        }
        login.findViewById(R.id.btnAceptar).performClick();
    }

    @Test
    public void unUsuarioNuevoRecibeUnTemporalYElPerfilDeJuegoLlenaSusTablasYAbreJuego() throws Exception {
        Activity juego = entrarAlPerfil("Aventura Animal", "", "");
        assertTrue(juego instanceof Juego);
        ObjUsuario oUsuario = SPreferencesApp.getInstance(juego).getObjUsuario();
        // The new user's server row must be named "invitado" plus its own id, which proves a
        // temporary user was created for it.
        assertEquals("invitado" + oUsuario.iId, servidor.getFilas("usuario", "iId", oUsuario.iId).get(0).get("sUsuario").getAsString());
        assertEquals(oUsuario.iId, servidor.getFilas("cuenta", "iPer", 2, "iUsu", oUsuario.iId).get(0).get("iUsu").getAsInt());
        // A local account for this user in profile 2 carrying card 7001 shows the account was
        // synced down.
        assertEquals(7001, MCuenta.getInstance(juego).mConsultarPorUsuarioPerfil(oUsuario.iId, 2).iCarta);

        // Each local count must equal the server's count, so every publication, content and detail
        // row of the profile was copied.
        assertEquals(servidor.getFilas("publicacion", "iPer", 2).size(), MPublicacion.getInstance(juego).mConsultarPorPerfil(2).size());
        assertEquals(servidor.getFilas("contenido", "iPer", 2).size(), MContenido.getInstance(juego).mConsultarPorPerfil(2).size());
        assertEquals(servidor.getFilas("detalle", "iPCo", 22).size(), MDetalle.getInstance(juego).mConsultarPorContenido(22).size());
        assertEquals(1, MTipoJuego.getInstance(juego).mConsultarPorId(1).iId);
        // Entering profile 2 loads no contents of profile 1.
        assertTrue(MContenido.getInstance(juego).mConsultarPorPerfil(1).isEmpty());
    }

    @Test
    public void sinRedUnUsuarioNuevoPasaAlPerfilSinUsuarioTemporal() throws Exception {
        // With servidor::detener handed over, no temporary user is created and the stored user id
        // stays 0.
        Activity contenido = entrarAlPerfil("Panadería La Espiga", "", "", servidor::detener);
        assertEquals(0, SPreferencesApp.getInstance(contenido).getObjUsuario().iId);
    }

    @Test
    public void unUsuarioGuardadoQueElServidorRechazaSigueComoTemporal() throws Exception {
        // The saved user lucia with password vieja is rejected, yet the profile still opens on a
        // temporary user.
        Activity contenido = entrarAlPerfil("Comunidad San José", "lucia", "vieja");
        assertTrue(contenido instanceof Contenido);
        ObjUsuario oUsuario = SPreferencesApp.getInstance(contenido).getObjUsuario();
        assertEquals("invitado" + oUsuario.iId, oUsuario.sUsuario);
    }

    @Test
    public void iniciarSesionRechazaUnaClaveMalaYConLaBuenaGuardaAlDuenoYSuCuenta() throws Exception {
        Login login = login(DialogInterface.BUTTON_POSITIVE);
        // The temporary id is kept so the test can check that a failed sign-in leaves it in place.
        int iTemporal = SPreferencesApp.getInstance(login).getObjUsuario().iId;
        // With only the user name filled, the form refuses to send and asks for the required
        // fields.
        aceptar(login, R.id.edtUsuario, "dueno");
        esperar(() -> textos(login).contains("Llena los campos requeridos"), 5000);
        aceptar(login, R.id.edtContrasena, "otra");
        // The second message waits behind the first one's snackbar: it is read from the app's log.
        esperar(() -> CuentaTest.mensajes(login).contains("Usuario o contraseña incorrectos"), 10000);
        // After the wrong password, the saved user is still the temporary one.
        assertEquals(iTemporal, SPreferencesApp.getInstance(login).getObjUsuario().iId);

        // The user name "dueno" stays in its field from the earlier call, so only the password
        // changes.
        aceptar(login, R.id.edtContrasena, "dueno123");
        assertTrue(textos(siguiente(Sincronizar.class, 10000)).contains("dueno"));
        Activity contenido = siguiente(Contenido.class, 30000);
        ObjUsuario oUsuario = SPreferencesApp.getInstance(contenido).getObjUsuario();
        assertEquals("dueno", oUsuario.sUsuario);
        // The owner's own account (user 1, profile 1) reached the local database.
        assertEquals(7001, MCuenta.getInstance(contenido).mConsultarPorUsuarioPerfil(1, 1).iCarta);
        // Other users are synced as well: user 2 is cliente.
        assertEquals("cliente", MUsuario.getInstance(contenido).mConsultar(2).sUsuario);
        // Every template of application 1 on the server is copied locally.
        assertEquals(servidor.getFilas("plantilla", "iApl", 1).size(), MPlantilla.getInstance(contenido).mConsultar().size());
    }

    @Test
    public void registrarseEnviaElUsuarioNuevoYLoGuarda() throws Exception {
        Login login = login(DialogInterface.BUTTON_NEUTRAL);
        int iTemporal = SPreferencesApp.getInstance(login).getObjUsuario().iId;
        // The two passwords differ, so the form shows its mismatch message instead of sending.
        aceptar(login, R.id.edtUsuario, "marta", R.id.edtContrasena, "marta123", R.id.edtContrasena2, "otra", R.id.edtNombre, "Marta");
        esperar(() -> textos(login).contains("Las contraseñas deben ser iguales"), 5000);
        // Only the repeated password changes. The other three fields keep their values.
        aceptar(login, R.id.edtContrasena2, "marta123");
        siguiente(Sincronizar.class, 10000);

        // The server must hold a row with exactly this user name and password, carrying the name
        // Marta.
        assertEquals("Marta", servidor.getFilas("usuario", "sUsuario", "marta", "sClave", "marta123").get(0).get("sNombre").getAsString());
        ObjUsuario oUsuario = SPreferencesApp.getInstance(login).getObjUsuario();
        // Registration reuses the temporary user's id rather than taking a new one, and saves the
        // user as active (iActivo 1).
        assertEquals(iTemporal, oUsuario.iId);
        assertEquals("marta", oUsuario.sUsuario);
        assertEquals(1, oUsuario.iActivo);
    }
}
