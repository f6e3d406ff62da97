/*
 * Runs the end-of-game score panel on the board. It binds the panel's labels, shows the points,
 * coins and energy just won, adds them to the account, and on a victory records progress and
 * checks whether a new level, difficulty or game is unlocked. Most state lives in the shared
 * ETablero object, which this class both reads and changes. Three boolean flags, set during the
 * unlock checks, decide which unlock labels are shown. The expected order is construction, then
 * mCargarPuntuacion, then mMostrarBotonAceptar; the accept tap clears the stored game and finishes
 * the session's activity.
 */
package top.selvizo.ui._06_tablero;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.ObjSesion;

public class PPuntuacion implements View.OnClickListener {

    private final View view;

    /**
     * Shared board state whose game, account, settings, profile and audio objects are read and
     * changed here.
     */
    private final ETablero estado;

    private TextView lblMensaje;

    private TextView lblPuntos;

    private TextView lblMonedas;

    private TextView lblEnergia;

    private TextView lblJuego;

    private TextView lblNivel;

    private TextView lblDificultad;

    private TextView lblAceptar;

    //Validaciones Varias
    boolean bNivelUsuario = false;
    /**
     * Like bNivelUsuario, these start false and are only ever set, never reset, within this
     * instance; mResultado reads all three to toggle the unlock labels.
     */
    boolean bDificultadaDesbloqueada = false;
    boolean bJuegoDesbloqueado = false;

    /**
     * Session singleton, used to finish the activity and to raise the refresh flag after a
     * victory.
     */
    @Deprecated
    private final ObjSesion oSesion = ObjSesion.getInstance();

    public PPuntuacion(View vista, ETablero estado) {
        this.view = vista;
        this.estado = estado;
        // Binding happens here because every other method dereferences the label fields.
        addComponentes();
    }

    public void addComponentes() {
        lblMensaje = view.findViewById(R.id.lblMensaje);
        lblPuntos = view.findViewById(R.id.lblPuntos);
        lblMonedas = view.findViewById(R.id.lblMonedas);
        lblEnergia = view.findViewById(R.id.lblEnergia);
        lblJuego = view.findViewById(R.id.lblJuego);
        lblNivel = view.findViewById(R.id.lblNivel);
        lblDificultad = view.findViewById(R.id.lblDificultad);
        lblAceptar = view.findViewById(R.id.lblAceptar);

        // Hidden so the panel cannot be dismissed until mMostrarBotonAceptar reveals it.
        lblAceptar.setVisibility(View.INVISIBLE);

        // Default text; mCargarPuntuacion replaces it for chapter games or a cancelled game.
        lblMensaje.setText(R.string.ganaste);

        // lblJuego, lblNivel and lblDificultad get no listener, so their text is only spoken as
        // part of the lblMensaje narration.
        lblPuntos.setOnClickListener(this);
        lblMonedas.setOnClickListener(this);
        lblEnergia.setOnClickListener(this);
        lblAceptar.setOnClickListener(this);
        lblMensaje.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound labels.
        if (v == lblPuntos) {
            // Reads the label's current text, which is the number written by mCargarPuntuacion,
            // for example "12".
            mReproducirTexto(estado.textoRecurso.getsFormatoTienesPuntos(lblPuntos.getText().toString()));
        } else if (v == lblMonedas) {
            mReproducirTexto(estado.textoRecurso.getsFormatoTienesMonedas(lblMonedas.getText().toString()));
        } else if (v == lblEnergia) {
            mReproducirTexto(estado.textoRecurso.getsFormatoTienesEnergia(lblEnergia.getText().toString()));
        } else if (v == lblAceptar) {
            // The stored game is cleared before the activity closes.
            mLimpiarJuego();
            oSesion.getoActivity().finish();
        } else if (v == lblMensaje) {
            mReproducirTexto(mPuntuacion());
        }
    }

    @Deprecated
    private void mLimpiarJuego() {
        // A fresh game object has its text fields set to empty strings, so the saved game carries
        // no text from the finished round.
        estado.oJuegoActivo.oJuego = new ObjJuego();
        estado.oJuegoActivo.oJuego.sAcompletar = "";
        estado.oJuegoActivo.oJuego.sRespuesta = "";
        estado.oJuegoActivo.oJuego.sAfirmacion = "";
        estado.oJuegoActivo.oJuego.sDescripcion = "";
        estado.oJuegoActivo.oJuego.sObjetivo = "";
        estado.oJuegoActivo.oJuego.sResultado = "";
        // Persists the blank game to preferences, overwriting the previous one.
        SPreferencesApp.getInstance(view.getContext()).setObjJuego(estado.oJuegoActivo.oJuego);
    }

    protected void mReproducirTexto(String sTexto) {
        estado.oAudio.mReproducirTexto(sTexto);
    }

    private String mPuntuacion() {
        // The narration starts with the result text for chapter games (iCapitulo > 0) and with the
        // header label text otherwise. Example: a non-chapter game with iPuntos 10 and iMoneda 0
        // gives "<label>…\n" plus the points line, with no coins line.
        String sLecturaPuntuacion = estado.oJuegoActivo.oJuego.iCapitulo > 0 ? estado.oJuegoActivo.oJuego.sResultado + ".\n" : "";
        sLecturaPuntuacion += estado.oJuegoActivo.oJuego.iCapitulo > 0 ? "" : lblMensaje.getText().toString() + "…\n";
        // Counts of zero or less add nothing.
        sLecturaPuntuacion += estado.oJuegoActivo.oJuego.iPuntos > 0 ? estado.textoRecurso.getsFormatoGanastePuntos(estado.oJuegoActivo.oJuego.iPuntos) + "\n" : "";
        sLecturaPuntuacion += estado.oJuegoActivo.oJuego.iMoneda > 0 ? estado.textoRecurso.getsFormatoGanasteMonedas(estado.oJuegoActivo.oJuego.iMoneda) + "\n" : "";
        sLecturaPuntuacion += estado.oJuegoActivo.oJuego.iEnergia > 0 ? estado.textoRecurso.getsFormatoGanasteEnergia(estado.oJuegoActivo.oJuego.iEnergia) + "\n" : "";
        // Relies on the visibility set in mResultado; on a defeat mResultado leaves these labels
        // untouched, so their layout visibility decides what is read.
        sLecturaPuntuacion += lblJuego.getVisibility() == View.VISIBLE ? lblJuego.getText().toString() + "\n" : "";
        sLecturaPuntuacion += lblNivel.getVisibility() == View.VISIBLE ? lblNivel.getText().toString() + "\n" : "";
        sLecturaPuntuacion += lblDificultad.getVisibility() == View.VISIBLE ? lblDificultad.getText().toString() + "\n" : "";
        return sLecturaPuntuacion;
    }

    /**
     * @apiNote Metodo que define el estilo del mensaje de estado al final de un Capitulo o Juego de Figuras.
     * Contemplamos el caso donde salga del juego.
     */
    public void mCargarPuntuacion() {
        //Mostrar estado del juego
        if (estado.oJuegoActivo.oJuego.iCapitulo > 0) {
            // Chapter games show their result text in the header.
            lblMensaje.setText(estado.oJuegoActivo.oJuego.sResultado);
        } else {
            // Non-chapter games change the header only when the result equals the cancelled-game
            // string; otherwise "ganaste" stays.
            if (estado.oJuegoActivo.oJuego.sResultado.equals(view.getContext().getResources().getString(R.string.juego_cancelado))) {
                lblMensaje.setText(R.string.juego_cancelado);
            }
        }
        //Cambiar fondo
        lblMensaje.setBackgroundResource((estado.oJuegoActivo.bVictoria) ?
                R.drawable.f_nivel_superado : R.drawable.f_nivel_no_superado);
        //Mostrar puntuación
        lblPuntos.setText(String.valueOf(estado.oJuegoActivo.oJuego.iPuntos));
        // Text is set even for zero, and the visibility checks below then hide it.
        lblMonedas.setText(String.valueOf(estado.oJuegoActivo.oJuego.iMoneda));
        lblEnergia.setText(String.valueOf(estado.oJuegoActivo.oJuego.iEnergia));
        //Validar visibilidad
        lblPuntos.setVisibility((estado.oJuegoActivo.oJuego.iPuntos > 0) ? View.VISIBLE : View.GONE);
        // GONE also removes the label from the layout, so the remaining counts close up.
        lblMonedas.setVisibility((estado.oJuegoActivo.oJuego.iMoneda > 0) ? View.VISIBLE : View.GONE);
        lblEnergia.setVisibility((estado.oJuegoActivo.oJuego.iEnergia > 0) ? View.VISIBLE : View.GONE);
        //Asignar puntuación
        estado.oUsuarioActivo.oCuenta.iPuntos += estado.oJuegoActivo.oJuego.iPuntos;
        // These totals are added again on every call, so this method should run once per finished
        // game.
        estado.oUsuarioActivo.oCuenta.iMonedas += estado.oJuegoActivo.oJuego.iMoneda;
        estado.oUsuarioActivo.oCuenta.iEnergia += estado.oJuegoActivo.oJuego.iEnergia;
        //Mensaje con el resultado de la respuesta.
        String sMensajeFinal = "…\n" + estado.oJuegoActivo.oJuego.sRespuesta + " fue: ";
        sMensajeFinal += (estado.oJuegoActivo.bVictoria) ? view.getContext().getResources().getString(R.string.seleccion_correcta) : view.getContext().getResources().getString(R.string.seleccion_incorrecta);
        //Reproducir texto si el ajuste de audio de la cuenta es 0.
        if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
            // The result is spoken only when the account's audio setting equals AUDIO_SIEMPRE.
            mReproducirTexto(sMensajeFinal);
        }
        //Verificar Victoria o Derrota
        mResultado();
    }

    /**
     * Método que aplica el resultado al final de un Capitulo o Juego de Figuras.
     */

    private void mResultado() {
        // Victory records progress, plays the victory sound, runs unlock checks and flags the
        // session for refresh. Defeat only plays the defeat sound.
        if (estado.oJuegoActivo.bVictoria) {
            //Guardar el Progreso en capitulo acertado.
            if (estado.oJuegoActivo.oJuego.iCapitulo > 0) {
                // The account's chapter and adventure are overwritten only for chapter games.
                estado.oUsuarioActivo.oCuenta.iCapitulo = estado.oJuegoActivo.oJuego.iCapitulo;
                estado.oUsuarioActivo.oCuenta.iAventura = estado.oJuegoActivo.oJuego.iAventura;
            }
            //Efecto de Sonido
            estado.oAudio.mReproduceVictoria();
            //Validar el Registro de nuevo juego
            if (estado.oJuegoActivo.bNuevo) {
                // Unlock checks run only for new games, so on a replay all three flags stay false
                // and the unlock labels are hidden.
                mValidarDesbloqueos();
            }
            //Mostrar el Avance o Progreso Obtenido
            lblNivel.setVisibility((bNivelUsuario) ? View.VISIBLE : View.GONE);
            // Reads flags that mValidarDesbloqueos has just set.
            lblDificultad.setVisibility((bDificultadaDesbloqueada) ? View.VISIBLE : View.GONE);
            lblJuego.setVisibility((!bJuegoDesbloqueado) ? View.GONE : View.VISIBLE);
            //Bandera para indicar que se debe actualizar.
            oSesion.setbActualizar(true);
        } else {
            //Efecto de Sonido
            estado.oAudio.mReproduceDerrota();
        }
    }

    /**
     * @apiNote Metodo privado que se encarga de propiciar los desbloqueos de elementos en el Menú.
     */
    private void mValidarDesbloqueos() {
        //Validar si cambia de nivel.
        mValidaNivelUsuario();

        // Profile-wide progress records, shared by the difficulty check and used as the fallback
        // list in the game check.
        MAvance miAvance = MAvance.getInstance(view.getContext());
        ArrayList<ObjAvance> listaResultado = miAvance.mConsultarPorPerfil(estado.oPerfil.iId);

        //Validar si cambia de dificultad
        mValidaDificultad(listaResultado);

        //Validar Elemento
        mValidarJuegoNuevo(listaResultado, miAvance);
    }

    /*
     * @apiNote Verificar si el puntaje Obtenido hace subir de nivel al usuario
     */
    private void mValidaNivelUsuario() {
        // Level is the cube root of the total points, truncated. For example, 30 points gives 3
        // and 26 points gives 2.
        int iNivelActual = (int) Math.cbrt(estado.oUsuarioActivo.oCuenta.iPuntos);
        // The level only ever rises; a lower computed value is ignored.
        if (iNivelActual > estado.oUsuarioActivo.oCuenta.iNivel) {
            bNivelUsuario = true;
            estado.oUsuarioActivo.oCuenta.iNivel = iNivelActual;
        }
    }

    /*
     * @apiNote Verificar si el avance obtenido desbloquea una nueva dificultad
     */
    private void mValidaDificultad(ArrayList<ObjAvance> listaResultado) {
        //Validar si cambia de dificultad
        if (estado.oAjuste.iNivelDesbloqueado < 5) { // Evitar consultar de nuevo las dificultades.
            // Each call advances iNivelDesbloqueado by exactly one step, whether or not the flag
            // becomes true. The flag is true only when the record count hits the threshold for
            // that step. Example: at 0, three records set the flag, while four leave it false;
            // either way the value becomes 1.
            switch (estado.oAjuste.iNivelDesbloqueado) {
                case 0:
                    bDificultadaDesbloqueada = listaResultado.size() == 3;
                    estado.oAjuste.iNivelDesbloqueado = 1;
                    break;
                case 1:
                    bDificultadaDesbloqueada = listaResultado.size() == 6;
                    estado.oAjuste.iNivelDesbloqueado = 2;
                    break;
                case 2:
                    bDificultadaDesbloqueada = listaResultado.size() == 9;
                    estado.oAjuste.iNivelDesbloqueado = 3;
                    break;
                case 3:
                    // Step 3 compares the record count with the profile's type-12 content count,
                    // or with 36.
                    ArrayList<ObjContenido> listaContenido = MContenido.getInstance(view.getContext()).mConsultarPorTipo(estado.oPerfil.iId, 12);
                    bDificultadaDesbloqueada = (listaResultado.size() == listaContenido.size()) || listaResultado.size() == 36;
                    estado.oAjuste.iNivelDesbloqueado = 4;
                    break;
                case 4:
                    listaContenido = MContenido.getInstance(view.getContext()).mConsultarPorTipo(estado.oPerfil.iId, 12);
                    // Step 4 does the same comparison, with 72 as the fixed threshold; after it
                    // the value is 5 and the check above skips all further work.
                    bDificultadaDesbloqueada = (listaResultado.size() == listaContenido.size()) || listaResultado.size() == 72;
                    estado.oAjuste.iNivelDesbloqueado = 5;
                    break;
            }
            //Guardar Progreso de Ajuste.
            SPreferencesApp.getInstance(view.getContext()).setObjAjuste(estado.oAjuste);
        }
    }

    /*
     * @apiNote Verificar si el avance obtenido desbloquea un nuevo Juego de Figuras.
     */
    private void mValidarJuegoNuevo(ArrayList<ObjAvance> listaResultado, MAvance miAvance) {
        // Consultar el avance según el tipo de juego
        switch (estado.oJuegoActivo.oJuego.iTipo) {
            // Types 0 to 9 query progress per profile and user. Types 11 to 18 re-query the
            // profile-wide list. Any other type keeps the list passed in.
            case 0:
                listaResultado = miAvance.mConsultarAventura(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 1:
                listaResultado = miAvance.mConsultarSombra(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 2:
                listaResultado = miAvance.mConsultarImagen(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 3:
                listaResultado = miAvance.mConsultarPregunta(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 4:
                listaResultado = miAvance.mConsultarArrastarSoltar(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 5:
                listaResultado = miAvance.mConsultarCiertoFalso(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 6:
                listaResultado = miAvance.mConsultarMezclado(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 7:
                listaResultado = miAvance.mConsultarAcompletar(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 8:
                listaResultado = miAvance.mConsultarDescubreme(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 9:
                listaResultado = miAvance.mConsultarEscuchame(estado.oPerfil.iId, estado.oUsuarioActivo.oUsuario.iId);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                listaResultado = miAvance.mConsultarPorPerfil(estado.oPerfil.iId);
                break;
        }
        // A game counts as unlocked only at exactly 7 records; 6 or 8 both give false.
        bJuegoDesbloqueado = (listaResultado.size() == 7);
    }

    /**
     * @apiNote Metodo publico que permite mostrar el botón Aceptar del Mensaje de puntuación.
     */
    public void mMostrarBotonAceptar() {
        // Lets the accept tap reach onClick, which clears the game and finishes the activity.
        lblAceptar.setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        // Shows or hides the whole panel root rather than a single label.
        view.setVisibility(visibility);
    }
}
