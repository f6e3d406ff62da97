/*
 * Coordinates three panels inside the board view: game image, game board and score. All three
 * share one ETablero state. The constructor builds the panels, so the other methods are usable
 * right after construction. Loading a game fills the image and board panels. Loading the score
 * hides the board, shows the score panel and reveals the image. mAyuda picks a random help from a
 * list chosen by game type. Value 8 grants an extra turn, and every other value goes to the board
 * panel.
 */
package top.selvizo.ui._06_tablero;

import android.view.View;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.ObjSesion;

public class PJuego {

    private final View view;
    private final ETablero estado;
    private final ObjSesion oSesion = ObjSesion.getInstance();

    private PJuegoImagen pJuegoImagen;
    private PJuegoTablero pJuegoTablero;
    /**
     * Unlike the other two panels, this one is package-private, so classes in this package can
     * reach the score panel directly.
     */
    PPuntuacion pPuntuacion;


    public PJuego(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        addComponentes();
    }

    public void addComponentes() {

        pJuegoImagen = new PJuegoImagen(view.findViewById(R.id.llImagen), estado);
        pJuegoTablero = new PJuegoTablero(view.findViewById(R.id.tlJuegoTabla), estado);
        pPuntuacion = new PPuntuacion(view.findViewById(R.id.llPuntuacion), estado);
    }

    public void mCargarJuego() {
        pJuegoImagen.mCargarJuego();
        pJuegoTablero.mCargarTablero();
    }

    public void mCargarPuntuacion() {
        pJuegoTablero.setVisibility(View.GONE);
        pPuntuacion.setVisibility(View.VISIBLE);
        pPuntuacion.mCargarPuntuacion();
        pJuegoImagen.mMostrarImagen();
    }

    public void mRefrescar() {
        pJuegoTablero.mRefrescar();
    }

    public void mActualizar() {
        // Only memory-type games update the image panel; other types do nothing here.
        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) {
            pJuegoImagen.mActualizar();
        }
    }

    public void mAyuda() {

        // Ayudas posibles según el tipo de juego; 8 = turno extra
        int[] vAyuda = {8};

        // Game types without a case (for example 5 or 7) keep the default {8}, so they can only
        // ever get an extra turn.
        switch (estado.oJuegoActivo.oJuego.iTipo) {
            case 1:
                vAyuda = new int[]{0, 4, 3, 8};
                break;
            case 2:
            case 3:
                vAyuda = new int[]{1, 2, 4, 8};
                break;
            case 4:
                vAyuda = new int[]{0, 4, 3, 8};
                break;
            case 6:
            case 8:
                vAyuda = new int[]{0, 1, 2, 4, 3, 8};
                break;
            case 9:
                vAyuda = new int[]{0, 4, 3, 8};
                break;
        }

        int iAyuda = mAyudaAzar(vAyuda);

        switch (iAyuda) {
            case 8:
                // Adds one turn to the active game. This method changes only the turn count,
                // although the text mentions coins.
                estado.oJuegoActivo.oJuego.iTurnos = estado.oJuegoActivo.oJuego.iTurnos + 1;
                oSesion.getoActivity().mMensaje("Idea: -20 monedas = turno extra");

                // The message is spoken aloud only when the account's audio setting is
                // AUDIO_SIEMPRE.
                if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
                    estado.oAudio.mReproducirTexto("Idea: -20 monedas = turno extra");
                }
                break;
            default:
                pJuegoTablero.mAyuda(iAyuda);
                break;
        }
    }

    private int mAyudaAzar(int[] a_iAyuda) {
        // Math.random() lies in [0,1), so scaling by the length and truncating gives an index from
        // 0 to length-1, and min guards that upper bound. For example, length 4 with 0.99 gives
        // 3.96, then 3, which picks the last help. Every list above has at least one element.
        return a_iAyuda[Math.min((int) (Math.random() * a_iAyuda.length), a_iAyuda.length - 1)];
    }

    public void mAudioPregunta() {
        pJuegoImagen.mReproducirPregunta();
    }
}
