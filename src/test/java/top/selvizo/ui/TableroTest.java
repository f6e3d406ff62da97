package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjCuenta;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._06_tablero.Tablero;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * The game board Tablero, opened by the play button of the game hub (profile 2, user cliente: 27 points, 80 coins,
 * 30 energy; games 2-11 are types 1-10, 12 the puzzle, 13 memory; every animal but the koala already fully unlocked).
 */
public class TableroTest extends Programa {
    private static final int[] CELDA = {R.id.flOpcion0, R.id.flOpcion1, R.id.flOpcion2, R.id.flOpcion3, R.id.flOpcion4, R.id.flOpcion5, R.id.flOpcion6, R.id.flOpcion7, R.id.flOpcion8};
    private static final int[] NOMBRE = {R.id.lblAudio0, R.id.lblAudio1, R.id.lblAudio2, R.id.lblAudio3, R.id.lblAudio4, R.id.lblAudio5, R.id.lblAudio6, R.id.lblAudio7, R.id.lblAudio8};
    private static final int[] PIEZA = {R.id.imaOpcion0, R.id.imaOpcion1, R.id.imaOpcion2, R.id.imaOpcion3, R.id.imaOpcion4, R.id.imaOpcion5, R.id.imaOpcion6, R.id.imaOpcion7, R.id.imaOpcion8};
    private static final int[] HUECO = {R.id.imaPersonaje00, R.id.imaPersonaje01, R.id.imaPersonaje02, R.id.imaPersonaje10, R.id.imaPersonaje11, R.id.imaPersonaje12, R.id.imaPersonaje20, R.id.imaPersonaje21, R.id.imaPersonaje22};

    /** cliente returns to the game profile with the levels up to iNivel unlocked and, in the hub, picks level iNivel. */
    private static Activity hub(int iNivel) throws Exception {
        SPreferencesApp sPre = SPreferencesApp.getInstance(RuntimeEnvironment.getApplication());
        ObjAjuste oAjuste = sPre.getObjAjuste();
        oAjuste.iNivelDesbloqueado = iNivel;
        sPre.setObjAjuste(oAjuste);
        Activity juego = entrarAlPerfil("Aventura Animal", "cliente", "cliente123");
        if (iNivel > 0) {
            juego.findViewById(R.id.imaSiguiente).performClick();
            View btnNivel = juego.findViewById(new int[]{0, R.id.btnNivel1, R.id.btnNivel2, R.id.btnNivel3}[iNivel]);
            assertTrue(btnNivel.isShown());
            btnNivel.performClick();
        }
        return juego;
    }

    /** In the hub, goes to the seed game with that id, plays it and starts the round from its description dialog. */
    static Tablero jugar(Activity juego, int iJuego) throws Exception {
        for (int i = 0; i < 12; i++) {
            juego.findViewById(R.id.imaAnterior).performClick();
        }
        for (int i = 1; i < iJuego; i++) {
            juego.findViewById(R.id.imaSiguiente).performClick();
        }
        juego.findViewById(R.id.imaJugar).performClick();
        Tablero t = siguiente(Tablero.class, 5000);
        DialogFragment[] d = new DialogFragment[1];
        esperar(() -> (d[0] = dialogo(t, t.getString(R.string.descripcion))) != null, 5000);
        boton(d[0], R.id.lblPositivo);
        return t;
    }

    private static DialogFragment dialogo(Tablero t, String sTag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) t.getSupportFragmentManager().findFragmentByTag(sTag);
    }

    private static void boton(DialogFragment d, int iBoton) {
        d.getDialog().findViewById(iBoton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texto(View v, int iId) {
        return ((TextView) v.findViewById(iId)).getText().toString();
    }

    private static String texto(Activity a, int iId) {
        return texto(a.getWindow().getDecorView(), iId);
    }

    /** The shown cells of the board. */
    private static List<View> celdas(Tablero t) {
        List<View> lst = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            if (t.findViewById(CELDA[i]).getVisibility() == View.VISIBLE) {
                lst.add(t.findViewById(CELDA[i]));
            }
        }
        return lst;
    }

    /** The shown cell whose option has that name, or (bOtra) the first one that has another name. */
    static View celda(Tablero t, String sNombre, boolean bOtra) {
        for (View c : celdas(t)) {
            if (texto(c, NOMBRE[indice(c)]).equals(sNombre) != bOtra) {
                return c;
            }
        }
        return null;
    }

    private static int indice(View c) {
        for (int i = 0; i < 9; i++) {
            if (CELDA[i] == c.getId()) {
                return i;
            }
        }
        return -1;
    }

    /** The answer as the player reads it: the option whose name the question asks for. */
    static String respuesta(Tablero t) {
        for (View c : celdas(t)) {
            String sNombre = texto(c, NOMBRE[indice(c)]);
            if (texto(t.findViewById(R.id.llImagen), R.id.lblNombre).contains(sNombre)) {
                return sNombre;
            }
        }
        return null;
    }

    private static void arrastrar(View pieza, View destino) {
        pieza.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        destino.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
        pieza.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the score panel's accept button (shown once the account upload has answered). */
    static void puntuacion(Tablero t) throws InterruptedException {
        esperar(() -> t.findViewById(R.id.lblAceptar).getVisibility() == View.VISIBLE, 10000);
    }

    /** The points, coins and energy that the score panel shows ("" for a hidden one). */
    private static String premios(Tablero t) {
        View p = t.findViewById(R.id.llPuntuacion);
        StringBuilder s = new StringBuilder();
        for (int iId : new int[]{R.id.lblPuntos, R.id.lblMonedas, R.id.lblEnergia}) {
            s.append(p.findViewById(iId).getVisibility() == View.VISIBLE ? texto(p, iId) : "").append("/");
        }
        return s.toString();
    }

    /** The decoded JSON of the server's calls of that method. */
    private List<JsonObject> llamadas(String sMetodo) {
        List<JsonObject> lst = new ArrayList<>();
        for (JsonObject o : servidor.getFilas("llamada", "sMetodo", sMetodo)) {
            lst.add(new JsonParser().parse(o.get("json").getAsString()).getAsJsonObject());
        }
        return lst;
    }

    private JsonObject cuentaEnElServidor() {
        return servidor.getFilas("cuenta", "iUsu", 2, "iPer", 2).get(0);
    }

    private int idDe(String sNombre) {
        return servidor.getFilas("contenido", "sNombre", sNombre).get(0).get("iId").getAsInt();
    }

    @Test
    public void tocarLaRespuestaGanaYPagaLosPremiosQueSeGuardanYEnvian() throws Exception {
        Tablero t = jugar(hub(1), 3);
        String sRespuesta = respuesta(t);
        celda(t, sRespuesta, false).performClick();
        puntuacion(t);

        // A win on an animal already unlocked at level 1 pays 5 points, 1 coin (the level) and 1 energy.
        assertEquals("5/1/1/", premios(t));
        assertTrue(textos(t).toString(), textos(t).contains(sRespuesta));
        ObjCuenta oCuenta = MCuenta.getInstance(t).mConsultarPorUsuarioPerfil(2, 2);
        assertEquals("32 81 31", oCuenta.iPuntos + " " + oCuenta.iMonedas + " " + oCuenta.iEnergia);
        JsonObject c = cuentaEnElServidor();
        assertEquals("32 81 31", c.get("iPuntos") + " " + c.get("iMonedas") + " " + c.get("iEnergia"));
        // The round's objective was recorded as seen when it opened, and its image unlock (game type 2) sent with the win.
        assertEquals(idDe(sRespuesta), llamadas("getWSCrearAvance").get(0).get("iPCo").getAsInt());
        JsonObject a = llamadas("getWSActualizarAvance").get(0);
        assertEquals(idDe(sRespuesta) + " 1", a.get("iPCo") + " " + a.get("iImagen"));

        t.findViewById(R.id.lblAceptar).performClick();
        assertTrue(t.isFinishing());
        assertEquals(0, SPreferencesApp.getInstance(t).getObjJuego().iObjetivo);
    }

    @Test
    public void arrastrarArmarElRompecabezasYHallarLosParesGananSuRonda() throws Exception {
        Activity juego = hub(1);

        // Drag and drop (type 4): the objective's piece dropped on its picture.
        Tablero t = jugar(juego, 5);
        String sRespuesta = respuesta(t);
        arrastrar(celda(t, sRespuesta, false).findViewById(PIEZA[indice(celda(t, sRespuesta, false))]), t.findViewById(R.id.imaPersonaje));
        puntuacion(t);
        assertEquals("5/1/1/", premios(t));
        t.findViewById(R.id.lblAceptar).performClick();

        // Puzzle (type 12, level 1): 4 parts and 6 turns; a tap on a part is no answer; each part dragged to its slot.
        t = jugar(juego, 12);
        assertEquals("6", texto(t, R.id.lblTurnos));
        for (View c : celdas(t)) {
            c.performClick();
        }
        assertEquals(4, celdas(t).size());
        assertEquals("6", texto(t, R.id.lblTurnos));
        for (View c : celdas(t)) {
            View pieza = c.findViewById(PIEZA[indice(c)]);
            for (int h : HUECO) {
                if (pieza.getTag().equals(t.findViewById(h).getTag())) {
                    arrastrar(pieza, t.findViewById(h));
                    break;
                }
            }
        }
        puntuacion(t);
        assertEquals("5/1/1/", premios(t));
        t.findViewById(R.id.lblAceptar).performClick();

        // Memory (type 14, level 1): 4 cards, two pairs; the cards of each pair opened one after the other.
        Tablero m = jugar(juego, 13);
        List<View> cartas = celdas(m);
        assertEquals(4, cartas.size());
        for (View a : cartas) {
            for (View b : cartas) {
                if (indice(a) < indice(b) && texto(a, NOMBRE[indice(a)]).equals(texto(b, NOMBRE[indice(b)]))) {
                    a.performClick();
                    esperar(() -> !ObjSesion.getInstance().isbBoqueado(), 3000);
                    b.performClick();
                    esperar(() -> !ObjSesion.getInstance().isbBoqueado(), 3000);
                }
            }
        }
        puntuacion(m);
        assertEquals("5/1/1/", premios(m));
    }

    @Test
    public void alAcabarseElTiempoLaRondaSePierdeConUnPunto() throws Exception {
        // True or false (type 5) at level 3: 15 seconds.
        Tablero t = jugar(hub(3), 6);
        esperar(() -> !texto(t, R.id.lblTiempo).equals("15"), 3000);
        DialogFragment[] d = new DialogFragment[1];
        esperar(() -> (d[0] = dialogo(t, t.getString(R.string.ver_anuncio))) != null, 20000);
        assertTrue(textos(d[0].getDialog().getWindow().getDecorView()).contains(t.getString(R.string.sin_tiempo)));
        boton(d[0], R.id.lblNegativo);
        puntuacion(t);

        assertEquals("1///", premios(t));
        assertEquals(28, cuentaEnElServidor().get("iPuntos").getAsInt());
        assertTrue(llamadas("getWSActualizarAvance").isEmpty());
    }

    @Test
    public void otraOportunidadSinTiempoDa15SegundosQueVuelvenAContar() throws Exception {
        // True or false (type 5) at level 3: the time runs out, and another chance's 15 seconds count down again.
        Tablero t = jugar(hub(3), 6);
        DialogFragment[] d = new DialogFragment[1];
        esperar(() -> (d[0] = dialogo(t, t.getString(R.string.ver_anuncio))) != null, 20000);
        boton(d[0], R.id.lblPositivo);
        esperar(() -> Integer.parseInt(texto(t, R.id.lblTiempo)) > 0 && Integer.parseInt(texto(t, R.id.lblTiempo)) < 15, 3000);
        // The account is sent once the countdown's task has ended (the tasks run one at a time)
        esperar(() -> cuentaEnElServidor().get("iEnergia").getAsInt() == 20, 20000);
    }

    @Test
    public void otraOportunidadCuesta10DeEnergiaYDaOtroTurno() throws Exception {
        // Mixed (type 6) at level 0: one turn.
        Tablero t = jugar(hub(0), 7);
        String sRespuesta = respuesta(t);
        celda(t, sRespuesta, true).performClick();
        DialogFragment d = dialogo(t, t.getString(R.string.ver_anuncio));
        assertNotNull(d);
        assertTrue(textos(d.getDialog().getWindow().getDecorView()).contains(t.getString(R.string.sin_turnos)));
        boton(d, R.id.lblPositivo);
        assertEquals("1", texto(t, R.id.lblTurnos));
        esperar(() -> cuentaEnElServidor().get("iEnergia").getAsInt() == 20, 5000);

        celda(t, sRespuesta, false).performClick();
        puntuacion(t);
        assertEquals("5//1/", premios(t));
        assertEquals(21, cuentaEnElServidor().get("iEnergia").getAsInt());
    }

    @Test
    public void unaIdeaCuesta20MonedasYElAnuncioNoDaNada() throws Exception {
        Tablero t = jugar(hub(0), 2);
        t.findViewById(R.id.lblIdea).performClick();
        DialogFragment d = dialogo(t, t.getString(R.string.ayuda));
        boton(d, R.id.lblNeutro);
        assertTrue(textos(t).toString(), textos(t).contains(t.getString(R.string.no_hay_publicidad)));
        assertEquals("80", texto(t.findViewById(R.id.llJuegoEncabezado), R.id.lblMonedas));

        t.findViewById(R.id.lblIdea).performClick();
        boton(dialogo(t, t.getString(R.string.ayuda)), R.id.lblPositivo);
        assertEquals("60", texto(t.findViewById(R.id.llJuegoEncabezado), R.id.lblMonedas));
        esperar(() -> MCuenta.getInstance(t).mConsultarPorUsuarioPerfil(2, 2).iMonedas == 60, 5000);
        assertEquals(60, cuentaEnElServidor().get("iMonedas").getAsInt());
        assertEquals(0, cuentaEnElServidor().get("iAnuncios").getAsInt());
        // One idea per round.
        t.findViewById(R.id.lblIdea).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogo(t, t.getString(R.string.ayuda)));
    }

    @Test
    public void salirCancelaLaRondaSinPremios() throws Exception {
        Tablero t = jugar(hub(0), 2);
        t.findViewById(R.id.lblAtras).performClick();
        DialogFragment d = dialogo(t, t.getString(R.string.salir));
        boton(d, R.id.lblPositivo);
        puntuacion(t);

        assertEquals(t.getString(R.string.juego_cancelado), texto(t, R.id.lblMensaje));
        assertEquals("///", premios(t));
        JsonObject c = cuentaEnElServidor();
        assertEquals("27 80 30", c.get("iPuntos") + " " + c.get("iMonedas") + " " + c.get("iEnergia"));
        assertTrue(llamadas("getWSActualizarAvance").isEmpty());
        t.findViewById(R.id.lblAceptar).performClick();
        assertTrue(t.isFinishing());
    }

    @Test
    public void enCiertoOFalsoGanaLaRespuestaCorrecta() throws Exception {
        // The statement shown is true when it is one of the animal's own details; each round is answered by that.
        Activity juego = hub(0);
        for (int i = 0; i < 6; i++) {
            Tablero t = jugar(juego, 6);
            String sAnimal = texto(t, R.id.lblNombre).split("\n")[0];
            String sAfirmacion = texto(t, R.id.lblDescripcion);
            boolean bCierta = false;
            for (JsonObject o : servidor.getFilas("detalle", "iPCo", idDe(sAnimal))) {
                bCierta |= sAfirmacion.equals(o.get("sNombre").getAsString()) || sAfirmacion.equals(o.get("sDescripcion").getAsString());
            }
            celda(t, bCierta ? "Cierto" : "Falso", false).performClick();
            assertNull(sAfirmacion + " " + bCierta, dialogo(t, t.getString(R.string.ver_anuncio)));
            puntuacion(t);
            assertEquals(sAfirmacion + " " + bCierta, "5//1/", premios(t));
            t.findViewById(R.id.lblAceptar).performClick();
        }
    }

    @Test
    public void unaVictoriaNuevaPagaLaTablaYDesbloqueaLaDificultad() throws Exception {
        // cliente returns having seen all 8 animals and won every game type on them but the image one (type 2, game 3).
        Activity juego = hub(3);
        MAvance.getInstance(juego).mEliminarPerfil(2);
        for (int iPCo = 14; iPCo <= 21; iPCo++) {
            ObjAvance a = new ObjAvance();
            a.iUsu = 2;
            a.iPer = 2;
            a.iPCo = iPCo;
            a.iSombra = a.iNombre = a.iFondo = a.iMarco = a.iBase = a.iDescripcion = a.iCaracteristica = a.iAudio = 1;
            MAvance.getInstance(juego).mGuardar(a);
        }
        Tablero t = jugar(juego, 3);
        String sRespuesta = respuesta(t);
        celda(t, sRespuesta, false).performClick();
        puntuacion(t);

        // A new win at level 3 pays the table (15 points, 6 coins, 3 energy); the 8 progress rows equal the 8 pieces,
        // so at level 3 the difficulty unlocks; 42 points keep player level 3 and 1 image win unlocks no game.
        assertEquals("15/6/3/", premios(t));
        assertEquals(View.VISIBLE, t.findViewById(R.id.lblDificultad).getVisibility());
        assertTrue(textos(t).contains(t.getString(R.string.dificultadad_desbloqueada)));
        assertEquals(View.GONE, t.findViewById(R.id.lblNivel).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.lblJuego).getVisibility());
        assertEquals(4, SPreferencesApp.getInstance(t).getObjAjuste().iNivelDesbloqueado);
        JsonObject c = cuentaEnElServidor();
        assertEquals("42 86 33 3", c.get("iPuntos") + " " + c.get("iMonedas") + " " + c.get("iEnergia") + " " + c.get("iNivel"));
        JsonObject a = llamadas("getWSActualizarAvance").get(0);
        assertEquals(idDe(sRespuesta) + " 1", a.get("iPCo") + " " + a.get("iImagen"));
        esperar(() -> MAvance.getInstance(t).mConsultarImagen(2, 2).size() == 1, 5000);
    }
}
