/*
 * Checks the data layer's local queries directly, with no screen. Each test writes rows through
 * the M* managers' mGuardar and asserts what their queries return; two tests instead check
 * Formato's text output and LogroActivo's session awarding. Programa's setup clears the app's
 * static singleton fields before every test, so each test gets fresh manager instances. The
 * private helpers fill only the fields a query reads or a row needs to be told apart, and leave
 * the rest at their defaults.
 */
package top.selvizo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.Programa;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjLogro;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.modelo.sql.ObjUsuarioContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.data.modelo.sql.ObjUsuarioLogro;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.basedatos.MLogro;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.basedatos.MUsuarioContenido;
import top.selvizo.data.source.basedatos.MUsuarioGrupo;
import top.selvizo.data.source.basedatos.MUsuarioLogro;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.LogroActivo;

/** The rules of the data layer that the screens rest on: the local queries, Formato and LogroActivo's awarding. */
public class ConsultasTest extends Programa {
    /**
     * The Robolectric application of the running test. JUnit builds a new test instance for each
     * test, so this field never carries over from an earlier one.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Arguments follow field order: iId, iPPu, iPer, iUsu, iTCo, iTPr, iActivo. The name "c" plus
     * the id only makes rows distinguishable when debugging.
     */
    private void contenido(int iId, int iPPu, int iPer, int iUsu, int iTCo, int iTPr, int iActivo) {
        ObjContenido o = new ObjContenido();
        o.iId = iId;
        o.iPPu = iPPu;
        o.iPer = iPer;
        o.iUsu = iUsu;
        o.iTCo = iTCo;
        o.iTPr = iTPr;
        o.iActivo = iActivo;
        o.sNombre = "c" + iId;
        MContenido.getInstance(c).mGuardar(o);
    }

    /**
     * Always saves into profile 1. The row is keyed by content iPCo and position iPCD. The third
     * test shows two things: saving the same position again replaces the row, and position 0 lets
     * mGuardar take the next free position.
     */
    private void detalle(int iPCo, int iPCD, int iTCD, int iComplemento1, int iActivo) {
        ObjDetalle o = new ObjDetalle();
        o.iPCo = iPCo;
        o.iPCD = iPCD;
        o.iPer = 1;
        o.iTCD = iTCD;
        o.iComplemento1 = iComplemento1;
        o.iActivo = iActivo;
        MDetalle.getInstance(c).mGuardar(o);
    }

    /**
     * The shared content always belongs to user 9, the other user of the visibility test. iTVi
     * chooses the kind of share, and iReferencia is the user or group it points to.
     */
    private void compartido(int iPCo, int iTVi, int iReferencia) {
        ObjUsuarioContenido o = new ObjUsuarioContenido();
        o.iPCo = iPCo;
        o.iUsu = 9;
        o.iTVi = iTVi;
        o.iReferencia = iReferencia;
        o.iActivo = 1;
        MUsuarioContenido.getInstance(c).mGuardar(o);
    }

    /**
     * Always for user 5 in profile 1, the viewer of the visibility test. The test expects group 3
     * (iTEI 1) to grant sight and group 4 (iTEI 0) not to.
     */
    private void integrante(int iGru, int iTEI) {
        ObjUsuarioGrupo o = new ObjUsuarioGrupo();
        o.iUsu = 5;
        o.iPer = 1;
        o.iGru = iGru;
        o.iTEI = iTEI;
        MUsuarioGrupo.getInstance(c).mGuardar(o);
    }

    /**
     * Keeps query order, so the assertions also check how each query sorts.
     */
    private static List<Integer> ids(List<ObjContenido> lst) {
        return lst.stream().map(o -> o.iId).collect(Collectors.toList());
    }

    @Test
    public void unaPublicacionMuestraAlUsuarioSoloLoQuePuedeVerYAnteriorSiguienteSaltanLoEliminado() {
        contenido(10, 7, 1, 0, 6, 1, 1);   // del servidor
        contenido(11, 7, 1, 9, 6, 1, 1);   // lista privada de otro usuario
        contenido(12, 7, 1, 9, 6, 1, 1);   // compartida con el usuario 5
        compartido(12, 1, 5);
        contenido(13, 7, 1, 9, 6, 1, 1);   // compartida con el grupo 3, del que es integrante aceptado
        compartido(13, 2, 3);
        integrante(3, 1);
        contenido(14, 7, 1, 0, 6, 0, 0);   // eliminada
        contenido(15, 7, 1, 5, 6, 1, 1);   // suya
        contenido(16, 7, 2, 0, 6, 0, 1);   // de otro perfil
        contenido(17, 7, 0, 0, 6, 0, 1);   // general
        contenido(18, 7, 1, 9, 6, 1, 1);   // compartida con el grupo 4, donde su solicitud está pendiente
        compartido(18, 2, 4);
        integrante(4, 0);
        contenido(19, 7, 1, 9, 6, 1, 1);   // pública
        compartido(19, 3, 0);

        // Of the ten rows in publication 7, user 5 in profile 1 must see 10, 12, 13, 15, 17 and 19
        // in id order. Left out are 11 (another user's private list), 14 (inactive), 16 (profile
        // 2), and 18 (shared to a group whose member row is iTEI 0).
        assertEquals(Arrays.asList(10, 12, 13, 15, 17, 19), ids(MContenido.getInstance(c).mConsultarPorPublicacion(7, 1, 5)));
        // Previous and next walk the publication by id without the viewer. Content 14 lies between
        // 13 and 15 but is inactive, so both directions skip it. Content 10 is the lowest, so it
        // has no previous.
        assertEquals(13, MContenido.getInstance(c).mConsultarAnterior(7, 15).iId);
        assertEquals(15, MContenido.getInstance(c).mConsultarSiguiente(7, 13).iId);
        assertNull(MContenido.getInstance(c).mConsultarAnterior(7, 10));
    }

    @Test
    public void apareceEnDaLasListasActivasConUnRenglonActivoQueApuntaAlContenido() {
        // Lists 20 to 23 belong to user 5 in publication 8, and list 23 is inactive.
        contenido(10, 7, 1, 0, 1, 0, 1);
        for (int iLista = 20; iLista <= 23; iLista++) {
            contenido(iLista, 8, 1, 5, 6, 0, iLista == 23 ? 0 : 1);
        }
        detalle(20, 1, 31, 10, 1);
        detalle(21, 1, 31, 10, 0);   // renglón quitado
        detalle(22, 1, 30, 10, 1);   // otro tipo de renglón
        detalle(23, 1, 31, 10, 1);   // lista eliminada
        detalle(20, 2, 31, 11, 1);   // otro contenido
        // Only list 20 qualifies. Rows 21 and 23 fail on an inactive row or list, row 22 has iTCD
        // 30 instead of 31, and 20's second row points at content 11.
        assertEquals(Arrays.asList(20), ids(MContenido.getInstance(c).mConsultarApareceEn(10)));
    }

    @Test
    public void elCarritoEsElPedidoSinEnviarDelUsuarioEnEsePerfil() {
        // Each row is {iId, iUsu, iPer, iEstatus}. Only order 31 is status 0 for user 5 in profile
        // 1: order 30 has status 1, 32 is user 6, and 33 is profile 2. User 6 has no order in
        // profile 2, so the second query gives null.
        int[][] pedidos = {{30, 5, 1, 1}, {31, 5, 1, 0}, {32, 6, 1, 0}, {33, 5, 2, 0}};
        for (int[] p : pedidos) {
            ObjPedido o = new ObjPedido();
            o.iId = p[0];
            o.iUsu = p[1];
            o.iPer = p[2];
            o.iEstatus = p[3];
            MPedido.getInstance(c).mGuardar(o);
        }
        assertEquals(31, MPedido.getInstance(c).mConsultarPorUsuarioCarrito(5, 1).iId);
        assertNull(MPedido.getInstance(c).mConsultarPorUsuarioCarrito(6, 2));
    }

    @Test
    public void sincronizarReemplazaPorIdYBorraSoloLoDelPerfil() {
        contenido(10, 7, 1, 0, 1, 0, 1);
        contenido(11, 7, 2, 0, 1, 0, 1);
        contenido(12, 7, 0, 0, 1, 0, 1);
        ObjContenido oNuevo = MContenido.getInstance(c).mConsultar(10);
        oNuevo.sNombre = "nuevo";
        // Saving a list whose row has an existing id replaces that row instead of adding one, so
        // reading 10 back gives "nuevo".
        MContenido.getInstance(c).mGuardar(new ArrayList<>(Arrays.asList(oNuevo)));
        assertEquals("nuevo", MContenido.getInstance(c).mConsultar(10).sNombre);
        MContenido.getInstance(c).mEliminarPerfil(1);
        // Deleting profile 1 removes only content 10. The profile 2 query returns both 11 and 12,
        // so rows of profile 0 are included with any profile.
        assertEquals(Arrays.asList(11, 12), ids(MContenido.getInstance(c).mConsultarPorPerfil(2)));

        detalle(10, 1, 20, 0, 1);
        detalle(10, 1, 21, 0, 1);
        detalle(10, 0, 22, 0, 1);   // sin número: el siguiente del contenido
        List<ObjDetalle> lstDetalles = MDetalle.getInstance(c).mConsultarPorContenido(10);
        // Traced: 20 is saved at position 1, then 21 at position 1 replaces it, then 22 with
        // position 0 takes position 2. The result is [21, 22], with the second row at iPCD 2.
        assertEquals(Arrays.asList(21, 22), lstDetalles.stream().map(o -> o.iTCD).collect(Collectors.toList()));
        assertEquals(2, lstDetalles.get(1).iPCD);

        // Rows are {iId, iTPe}. By type 2 gives profiles 1 and 3. The ordered search puts type 1
        // first (2, 4), then type 2 (1, 3), with ids ascending inside each type.
        for (int[] p : new int[][]{{1, 2}, {2, 1}, {3, 2}, {4, 1}}) {
            ObjPerfil o = new ObjPerfil();
            o.iId = p[0];
            o.iTPe = p[1];
            MPerfil.getInstance(c).mGuardar(o);
        }
        assertEquals(Arrays.asList(1, 3), MPerfil.getInstance(c).mConsultarPorTipo(2).stream().map(o -> o.iId).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2, 4, 1, 3), MPerfil.getInstance(c).mBuscarOrdenadoTipo().stream().map(o -> o.iId).collect(Collectors.toList()));
    }

    @Test
    public void laBitacoraGuardaSoloLosRenglonesMasRecientes() {
        // Writes ten rows past LIMITE_LOG. Only the newest LIMITE_LOG rows are kept, newest first,
        // so the first row is the last one written and the last row kept is "renglon 11", since
        // rows 1 to 10 were dropped.
        for (int i = 1; i <= ObjConstante.LIMITE_LOG + 10; i++) {
            MLog.getInstance(c).mLog("Prueba", "renglon " + i);
        }
        assertEquals(ObjConstante.LIMITE_LOG, MLog.getInstance(c).mConsultar().size());
        assertEquals("renglon " + (ObjConstante.LIMITE_LOG + 10), MLog.getInstance(c).mConsultar().get(0).sDescripcion);
        assertEquals("renglon 11", MLog.getInstance(c).mConsultar().get(ObjConstante.LIMITE_LOG - 1).sDescripcion);
    }

    @Test
    public void formatoQuitaAcentosYDaTelefonosImportesYCantidades() {
        Formato f = Formato.getInstance();
        // Accents, Ñ and diaeresis are reduced to plain letters. Brackets and dashes leave a 2-4-4
        // grouped local number. A number with + keeps only its digits after the sign. mMoneda
        // gives a dollar sign, thousands commas and two decimals. mNumero drops a zero fraction
        // but keeps commas.
        assertEquals("Cancion Nandu pinguino", f.mQuitarAcentos("Canción Ñandú pingüino"));
        assertEquals("55 1234 5678", f.mTelefono("(55) 1234-5678"));
        assertEquals("+525512345678", f.mTelefono("+52 55 1234 5678"));
        assertEquals("$1,234.50", f.mMoneda(1234.5f));
        assertEquals("$0.05", f.mMoneda(0.05f));
        assertEquals(Arrays.asList("3", "2.5", "1,234"), Arrays.asList(f.mNumero(3f), f.mNumero(2.5f), f.mNumero(1234f)));
    }

    @Test
    public void unaSesionMasOtorgaUnaVezLosLogrosDeSesionAlcanzadosEnElPerfil() {
        ObjUsuario oUsuario = new ObjUsuario();
        oUsuario.iId = 5;
        // The session check receives no arguments; user 5 and profile 1 are given to it only
        // through SPreferencesApp.
        SPreferencesApp.getInstance(c).setObjUsuario(oUsuario);
        ObjPerfil oPerfil = new ObjPerfil();
        oPerfil.iId = 1;
        SPreferencesApp.getInstance(c).setObjPerfil(oPerfil);
        ArrayList<ObjLogro> lstLogros = new ArrayList<>();
        // Each row is {iId, iTLo, iValor}: session goals at 1, 5 and 10, plus one search goal that
        // a session must never award.
        int[][] logros = {{1, ObjConstante.TLO_SESION, 1}, {2, ObjConstante.TLO_SESION, 5}, {3, ObjConstante.TLO_SESION, 10},
                {4, ObjConstante.TLO_BUSCAR, 1}};
        for (int[] l : logros) {
            ObjLogro o = new ObjLogro();
            o.iId = l[0];
            o.iTLo = l[1];
            o.iValor = l[2];
            lstLogros.add(o);
        }
        MLogro.getInstance(c).mGuardar(lstLogros);
        ObjCuenta oCuenta = MCuenta.getInstance(c).mConsultarPorUsuarioPerfil(5, 1);
        // The account is used without a null check, so one must exist for user 5 in profile 1.
        // Starting at 4, two session checks bring it to 6. That passes goals 1 and 5 but not goal
        // 10.
        oCuenta.iSesiones = 4;
        MCuenta.getInstance(c).mGuardar(oCuenta);
        // Goal 2, already held in profile 2, must not count for profile 1, so it is still expected
        // to be awarded here.
        ObjUsuarioLogro oEnOtroPerfil = new ObjUsuarioLogro();
        oEnOtroPerfil.iUsu = 5;
        oEnOtroPerfil.iPer = 2;
        oEnOtroPerfil.iLog = 2;
        MUsuarioLogro.getInstance(c).mGuardar(oEnOtroPerfil);

        LogroActivo.getInstance(c).mValidarLogroSesion();
        // The second call must not award goals 1 and 2 again, so each appears exactly once in the
        // sorted list.
        LogroActivo.getInstance(c).mValidarLogroSesion();
        assertEquals(6, MCuenta.getInstance(c).mConsultarPorUsuarioPerfil(5, 1).iSesiones);
        assertEquals(Arrays.asList(1, 2), MUsuarioLogro.getInstance(c).mConsultarPorUsuarioPerfil(5, 1).stream().map(o -> o.iLog)
                .sorted().collect(Collectors.toList()));
    }
}
