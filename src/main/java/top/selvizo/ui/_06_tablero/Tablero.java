/*
 * Runs one game board screen. It reads an int "parametro" extra and builds a VMTablero, whose
 * ETablero state is shared with the header, board and footer panels. It then reacts to callbacks
 * from the App base class. The session's menu option drives play: starting play launches the
 * countdown task, and evaluating a move either records progress and shows the score or offers
 * another chance. The another-chance and help dialogs spend energy or coins, or play a rewarded ad
 * whose reward mRewarded applies. Account and game changes are written through background tasks
 * and VMTablero.
 */
package top.selvizo.ui._06_tablero;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.rewarded.RewardItem;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloCrearAvance;
import top.selvizo.data.hilo.HiloJuegoBuscar;
import top.selvizo.data.hilo.HiloJuegoTiempo;
import top.selvizo.data.modelo.sql.ObjAvance;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.source.basedatos.MAvance;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MCuenta;
import top.selvizo.ui.App;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.dialogo.FDJuegoDescripcion;
import top.selvizo.ui.dialogo.FDJuegoOtraOportunidad;
import top.selvizo.ui.dialogo.FDJuegoSalir;
import top.selvizo.ui.objeto.LogroActivo;

public class Tablero extends App {
    private FDJuegoDescripcion fdJuegoDescripcion;
    private FDJuegoOtraOportunidad dOtraOportunidad;
    private FDJuegoSalir fdJuegoSalir;
    private PTableroEncabezado pTableroEncabezado;
    private PJuegoPie pJuegoPie;
    private PJuego pJuego;
    private VMTablero vm;
    /**
     * The same ETablero object that vm owns and that each panel receives, so any change made here
     * is seen by the panels without copying.
     */
    private ETablero estado;

    public Tablero() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: mDatosIniciales sets the content view and fills estado, and
        // addComponentes looks up views in that layout and hands estado to the panels.
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sNombre) {
        super.mDatosIniciales(sNombre);
        // A missing extras bundle gives 0, and so does a bundle without the "parametro" key,
        // because Bundle.getInt defaults to 0.
        int iParametro = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("parametro");
        vm = new VMTablero(this, iParametro);
        estado = vm.estado;
        // setTheme runs before setContentView so the inflated layout uses the profile's theme.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_juego);
        estado.oAnuncio.mConfiguraAdMobBonificado(this);
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        pTableroEncabezado = new PTableroEncabezado(findViewById(R.id.llJuegoEncabezado), estado);
        pJuego = new PJuego(findViewById(R.id.llJuego), estado);
        pJuegoPie = new PJuegoPie(findViewById(R.id.llJuegoPie), estado);
        mLog("Salio");
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        super.onDialogNeutralClick(dialog);
        if (dialog == dOtraOportunidad) {
            if (estado.oAnuncio.isBonificadoCargado()) {
                estado.oAnuncio.getRewardedAd().show(this, this::mRewarded);
            } else {
                mMensaje(estado.textoRecurso.sNoHayPublicidad);
            }
            dialog.dismiss();
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sAyuda)) {
            if (estado.oAnuncio.isBonificadoCargado()) {
                estado.oAnuncio.getRewardedAd().show(this, this::mRewarded);
            } else {
                mMensaje(estado.textoRecurso.sNoHayPublicidad);
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        super.onDialogPositiveClick(dialog);
        if (dialog == dOtraOportunidad) {
            if (estado.oUsuarioActivo.oCuenta.iEnergia >= 10) {
                estado.oUsuarioActivo.oCuenta.iEnergia -= 10;
                // What one purchase restores depends on difficulty. Difficulties 0, 1, 13 and 14
                // set turns to 1, and 2, 23 and 24 set the timer to 15 seconds. Any other value is
                // charged but gets nothing back. For example, energy 25 becomes 15.
                switch (estado.oJuegoActivo.oJuego.iDificultad) {
                    case 0:
                    case 1:
                        estado.oJuegoActivo.oJuego.iTurnos = 1;
                        break;
                    case 2:
                    case 23:
                    case 24: {
                        // Only a countdown that ran out has ended its task, so only then is a new
                        // one started.
                        boolean bAgotado = estado.oJuegoActivo.oJuego.iTiempo < 1;
                        estado.oJuegoActivo.oJuego.iTiempo = 15;
                        if (bAgotado) mTiempo();
                        break;
                    }
                    case 12:
                        // Difficulty 12 uses both turns and a timer. Turns are checked first, so
                        // one purchase restores at most one of them, and the timer is restored
                        // only when it has run out.
                        if (estado.oJuegoActivo.oJuego.iTurnos < 1) {
                            estado.oJuegoActivo.oJuego.iTurnos = 1;
                        } else {
                            if (estado.oJuegoActivo.oJuego.iTiempo < 1) {
                                estado.oJuegoActivo.oJuego.iTiempo = 15;
                                mTiempo();
                            }
                        }
                        break;
                    case 13:
                    case 14:
                        estado.oJuegoActivo.oJuego.iTurnos = 1;
                        break;
                    default:
                        break;
                }
                // The lowered energy is written in the background, and the game with its restored
                // turns or time is saved to preferences before the footer is refreshed.
                new HiloActualizaCuenta(this, estado.oUsuarioActivo.oCuenta).execute();
                vm.mGuardarJuego(estado.oJuegoActivo.oJuego);
                mMensaje("Consumiste 10 de energia, te queda : " + estado.oUsuarioActivo.oCuenta.iEnergia);
                mMensaje("-10 " + estado.oUsuarioActivo.oCuenta.iEnergia);
                pJuegoPie.mActualizar();
            } else {
                mMensaje("Energia insuficiente");
            }
            dialog.dismiss();
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(estado.textoRecurso.sAyuda)) {
            if (estado.oUsuarioActivo.oCuenta.iMonedas >= 20) {
                estado.oUsuarioActivo.oCuenta.iMonedas -= 20;
                new HiloActualizaCuenta(this, estado.oUsuarioActivo.oCuenta).execute();
                // The help is applied only after the coins are taken. The idea button is then
                // disabled and both the footer and the header show the new balance.
                pJuego.mAyuda();
                mMensaje("Consumiste 20 monedas, te quedan : " + estado.oUsuarioActivo.oCuenta.iMonedas);
                pJuegoPie.mActualizar();
                pJuegoPie.mDesabilitaIdea();
                pTableroEncabezado.mActualizar();
            } else {
                mMensaje("Monedas insuficientes");
            }
            dialog.dismiss();
        } else if (dialog == fdJuegoSalir) {
            // Leaving marks the game as cancelled with no answer and zero points, coins and energy
            // before the score screen is shown.
            dialog.dismiss();
            estado.oJuegoActivo.oJuego.sRespuesta = estado.textoRecurso.sSinRespuesta;
            estado.oJuegoActivo.oJuego.sResultado = estado.textoRecurso.sJuegoCancelado;
            estado.oJuegoActivo.oJuego.iPuntos = 0;
            estado.oJuegoActivo.oJuego.iMoneda = 0;
            estado.oJuegoActivo.oJuego.iEnergia = 0;
            mMostrarPuntuacion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new HiloJuegoBuscar().execute();
        mLog("Salio");
    }

    @Override
    public void mBuscar() {
        super.mBuscar();
        try {
            ObjContenido oTipoLogro = MContenido.getInstance(this).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
            int iTurnoEvento = estado.oJuegoActivo.oJuego.iTipo;
            ObjAvance oAvance = new ObjAvance();
            oAvance.iUsu = estado.oUsuarioActivo.oUsuario.iId;
            oAvance.iPer = estado.oPerfil.iId;
            oAvance.iPCo = oTipoLogro.iId;
            new HiloCrearAvance(this, oAvance).execute();
            mLog("Salio");
        } catch (Exception e) {
            mMensajeExcepxion(e.getMessage());
        }
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        pJuego.mCargarJuego();
        pJuegoPie.mCargarJuegoPie();
        if (fdJuegoDescripcion == null) {
            this.pbProgreso.setVisibility(View.VISIBLE);
            fdJuegoDescripcion = new FDJuegoDescripcion();
            fdJuegoDescripcion.setsMensaje(estado.oJuegoActivo.oTipoJuego.sDescripcion);
            fdJuegoDescripcion.show(getSupportFragmentManager(), estado.textoRecurso.sDescripcion);
        }
        mLog("Salio");
    }

    /**
     * Only the timed difficulties 2, 12, 23 and 24 start the countdown task; for any other
     * difficulty this does nothing, so callers need not check the difficulty first.
     */
    private void mTiempo() {
        switch (estado.oJuegoActivo.oJuego.iDificultad) {
            case 2:
            case 23:
            case 24:
            case 12:
                new HiloJuegoTiempo(this, estado.oJuegoActivo).execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void mMostrarAvance(Integer[] i, String sMensaje) {
        // The first progress value is in milliseconds and integer division truncates it to whole
        // seconds, for example 14999 becomes 14. It is stored in iTiempo, which mRefrescar and the
        // purchase paths test.
        int iDuracion = i[0] / 1000;
        estado.oJuegoActivo.oJuego.iTiempo = iDuracion;
        pJuegoPie.mActualizarTiempo(String.valueOf(iDuracion));
    }

    @Override
    public void mOpcionMenu() {
        super.mOpcionMenu();
        pJuegoPie.mActualizar();
        switch (oSesion.getiOpcionMenu()) {
            case ObjConstante.OPCION_MENU_JUGAR:
                mMostrarBarraProgreso(false);
                mTiempo();
                pJuego.mAudioPregunta();
                break;
            case ObjConstante.OPCION_EVALUAR_MOVIMIENTO:
                mEvaluarMovimiento();
                // On a loss with turns left nothing more happens and the player can move again.
                // Only when turns reach 0 or below is another chance offered.
                if (estado.oJuegoActivo.bVictoria) { //Valida victoria o derrota
                    estado.oJuegoActivo.oJuego.sResultado = estado.textoRecurso.sNivelSuperado;
                    mAnalizarAvance();
                    mMostrarPuntuacion();
                } else {
                    if (estado.oJuegoActivo.oJuego.iTurnos <= 0) {
                        dOtraOportunidad = new FDJuegoOtraOportunidad();
                        dOtraOportunidad.show(getSupportFragmentManager(), estado.textoRecurso.sVerAnuncio);
                    }
                }
                break;
            // Reaching this option counts as a loss worth 1 point with no coins or energy. The
            // game is saved before the score is shown.
            case ObjConstante.OPCION_MOSTRAR_PUNTUACION:
                estado.oJuegoActivo.bVictoria = false;
                estado.oJuegoActivo.oJuego.sResultado = estado.textoRecurso.sNivelNoSuperado;
                estado.oJuegoActivo.oJuego.iPuntos = 1;
                estado.oJuegoActivo.oJuego.iMoneda = 0;
                estado.oJuegoActivo.oJuego.iEnergia = 0;
                vm.mGuardarJuego(estado.oJuegoActivo.oJuego);
                mMostrarPuntuacion();
                break;
            case ObjConstante.OPCION_JUEGO_CANCELADO:
                fdJuegoSalir = new FDJuegoSalir();
                fdJuegoSalir.setsMensaje(estado.textoRecurso.sPreguntaRegresar);
                fdJuegoSalir.show(getSupportFragmentManager(), estado.textoRecurso.sSalir);
                break;
            default:
                break;
        }
    }

    /**
     * Evalua cada tipo de juegos
     */
    private void mEvaluarMovimiento() {
        // Every move costs one turn, win or lose. The objective is looked up even for type 7,
        // which doesn't use it.
        ObjContenido oObjetivo = MContenido.getInstance(this).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
        estado.oJuegoActivo.oJuego.iTurnos -= 1;
        // In type 5 a "Cierto" answer wins only if the statement is one of the objective's own
        // (lstAfirmaciones mixes them with another option's), and any other answer wins only if it
        // is not. With no statements bVictoria keeps its previous value.
        if (estado.oJuegoActivo.oJuego.iTipo == 5) {
            java.util.ArrayList<String> lstCiertas = estado.oJuegoActivo.mObtenerAfirmaciones(this, oObjetivo);
            // sRespuesta must not be null here, because equals is called on it; mLimpiarJuego in
            // VMTablero sets it to an empty string. Example: statements [A, B], sAfirmacion B,
            // answer "Cierto": A sets false, then B sets true and stops, so the move wins.
            if (estado.oJuegoActivo.oJuego.sRespuesta.equals("Cierto")) {
                for (String sEvaluar : lstCiertas) {
                    if (sEvaluar.equals(estado.oJuegoActivo.oJuego.sAfirmacion)) {
                        estado.oJuegoActivo.bVictoria = true;
                        break;
                    } else {
                        estado.oJuegoActivo.bVictoria = false;
                    }
                }
            } else {
                for (String sEvaluar : lstCiertas) {
                    if (sEvaluar.equals(estado.oJuegoActivo.oJuego.sAfirmacion)) {
                        estado.oJuegoActivo.bVictoria = false;
                        break;
                    } else {
                        estado.oJuegoActivo.bVictoria = true;
                    }
                }
            }
        } else {
            if (estado.oJuegoActivo.oJuego.iTipo == 7) {
                estado.oJuegoActivo.bVictoria = estado.oJuegoActivo.oJuego.sPalabra.equals(estado.oJuegoActivo.oJuego.sRespuesta);
            } else {
                // Every type other than 5 and 7 wins when the answer equals the objective's name,
                // so oObjetivo must have been found.
                estado.oJuegoActivo.bVictoria = oObjetivo.sNombre.equals(estado.oJuegoActivo.oJuego.sRespuesta);
            }
        }
    }

    private void mAnalizarAvance() {
        // Loads the progress record for this user and objective, or starts a new one. A record
        // whose iPer is 0 is treated as new and gets its profile, user and content ids filled.
        ObjAvance oAvance = MAvance.getInstance(this).mConsultarPorUsuarioContenido(estado.oUsuarioActivo.oUsuario.iId, estado.oJuegoActivo.oJuego.iObjetivo);
        oAvance = oAvance == null ? new ObjAvance() : oAvance;
        if (oAvance.iPer == 0) {
            oAvance.iPer = estado.oPerfil.iId;
            oAvance.iUsu = estado.oUsuarioActivo.oUsuario.iId;
            oAvance.iPCo = estado.oJuegoActivo.oJuego.iObjetivo;
        }
        // iDesbloquear chooses which progress flag is set to 1. For the first nine cases bNuevo is
        // true only if that flag was still 0. Animation, video, mini-game and unknown values leave
        // bNuevo as it was.
        switch (estado.oJuegoActivo.oJuego.iDesbloquear) {
            case ObjConstante.DESBLOQUEADO_SOMBRA: //Sombra detalles
                estado.oJuegoActivo.bNuevo = oAvance.iSombra == 0;
                oAvance.iSombra = 1;
                break;
            case ObjConstante.DESBLOQUEADO_IMAGEN: //Imagen detalles
                estado.oJuegoActivo.bNuevo = oAvance.iImagen == 0;
                oAvance.iImagen = 1;
                break;
            case ObjConstante.DESBLOQUEADO_NOMBRE: //Nombre detalles
                estado.oJuegoActivo.bNuevo = oAvance.iNombre == 0;
                oAvance.iNombre = 1;
                break;
            case ObjConstante.DESBLOQUEADO_FONDO: //Fondo detalles
                estado.oJuegoActivo.bNuevo = oAvance.iFondo == 0;
                oAvance.iFondo = 1;
                break;
            case ObjConstante.DESBLOQUEADO_MARCO: //Marco Detalles
                estado.oJuegoActivo.bNuevo = oAvance.iMarco == 0;
                oAvance.iMarco = 1;
                break;
            case ObjConstante.DESBLOQUEADO_BASE: //Base actual
                estado.oJuegoActivo.bNuevo = oAvance.iBase == 0;
                oAvance.iBase = 1;
                break;
            case ObjConstante.DESBLOQUEADO_DESCRIPCION: //Descripcion detalles
                estado.oJuegoActivo.bNuevo = oAvance.iDescripcion == 0;
                oAvance.iDescripcion = 1;
                break;
            case ObjConstante.DESBLOQUEADO_CARACTERISTICA: //Caracteristica detalles
                estado.oJuegoActivo.bNuevo = oAvance.iCaracteristica == 0;
                oAvance.iCaracteristica = 1;
                break;
            case ObjConstante.DESBLOQUEADO_AUDIO: //Audio
                estado.oJuegoActivo.bNuevo = oAvance.iAudio == 0;
                oAvance.iAudio = 1;
                break;
            case ObjConstante.DESBLOQUEADO_ANIMACION: //Animacion
                oAvance.iAnimacion = 1;
                break;
            case ObjConstante.DESBLOQUEADO_VIDEO: //Video
                oAvance.iVideo = 1;
                break;
            case ObjConstante.DESBLOQUEADO_MINI_JUEGO: //Minjuego
                oAvance.iMiniJuego = 1;
                break;
            default:
                break;
        }
        // A repeat unlock earns 5 points, coins equal to the game level and 1 energy, for example
        // level 3 gives 3 coins. A new unlock keeps whatever rewards the game already holds.
        if (!estado.oJuegoActivo.bNuevo) {
            estado.oJuegoActivo.oJuego.iPuntos = 5;
            estado.oJuegoActivo.oJuego.iMoneda = estado.oJuegoActivo.oJuego.iNivel;
            estado.oJuegoActivo.oJuego.iEnergia = 1;
        }
        new HiloEnviarAvance(this, oAvance).execute();
    }

    /**
     * Prepara la salida de los datos de la puntuacion del usuario
     */
    private void mMostrarPuntuacion() {
        // Shows the score panel and its accept button, then writes the account with the score in
        // the background.
        pJuego.mCargarPuntuacion();
        pJuegoPie.mMostrarAceptar();
        new HiloActualizaCuentaPuntuacion(this, estado.oUsuarioActivo.oCuenta).execute();
    }

    @Override
    public void mRefrescar() {
        super.mRefrescar();
        pJuego.mRefrescar();
        // In the timed difficulties, a refresh that finds the timer at 0 or below offers another
        // chance. This is how running out of time reaches the purchase dialog.
        switch (estado.oJuegoActivo.oJuego.iDificultad) {
            case 2:
            case 23:
            case 24:
            case 12:
                if (estado.oJuegoActivo.oJuego.iTiempo <= 0) {
                    dOtraOportunidad = new FDJuegoOtraOportunidad();
                    dOtraOportunidad.show(getSupportFragmentManager(), estado.textoRecurso.sVerAnuncio);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void mActualizar() {
        super.mActualizar();
        // Only the memory game board needs updating on this callback.
        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) {
            pJuego.mActualizar();
        }
    }

    /**
     * Callback from the rewarded ad. The session's bonus type chooses whether energy, coins, a
     * turn, time or a help is granted. Energy and coins use the ad's reward amount, while the
     * others are fixed amounts.
     */
    public void mRewarded(RewardItem rewardItem) {
        int iCantidad = rewardItem.getAmount();
        switch (oSesion.getiTipoBonificado()) {
            case ObjConstante.BONIFICACION_ENERGIA: //Energía
                mMensaje(estado.textoRecurso.sRecompensa + ": " + iCantidad + " de energia");
                estado.oUsuarioActivo.oCuenta.iEnergia += iCantidad;
                break;
            case ObjConstante.BONIFICACION_MONEDA: //Monedas
                mMensaje(estado.textoRecurso.sRecompensa + ": " + iCantidad + " monedas");
                estado.oUsuarioActivo.oCuenta.iMonedas += iCantidad;
                break;
            case ObjConstante.BONIFICACION_TURNO: //Turnos
                mMensaje(estado.textoRecurso.sRecompensa + ": 1 turno");
                estado.oJuegoActivo.oJuego.iTurnos += 1;
                break;
            case ObjConstante.BONIFICACION_TIEMPO: //Tiempo
                mMensaje(estado.textoRecurso.sRecompensa + ": 15segundos de tiempo");
                // Time is added here rather than set, for example 3 seconds becomes 18. As in the
                // purchase path, a new countdown starts only when the old one had reached zero.
                boolean bAgotado = estado.oJuegoActivo.oJuego.iTiempo < 1;
                estado.oJuegoActivo.oJuego.iTiempo += 15;
                if (bAgotado) mTiempo();
                break;
            case ObjConstante.BONIFICACION_AYUDA: //Ayuda
                mMensaje(estado.textoRecurso.sRecompensa + ": 1 ayuda");
                pJuego.mAyuda();
                break;
            default:
                break;
        }
        // Loads the next rewarded ad and clears the bonus type, so a later reward applies nothing
        // until a new type is set.
        estado.oAnuncio.mCargarAdMobBonificado(this);
        oSesion.setiTipoBonificado(0);
        mValidarLogroAnuncio();
    }

    private void mValidarLogroAnuncio() {
        // Each watched ad raises the count, saves the account and checks the ad achievement
        // against the new total.
        estado.oUsuarioActivo.oCuenta.iAnuncios += 1;
        MCuenta.getInstance(this).mGuardar(estado.oUsuarioActivo.oCuenta);
        LogroActivo.getInstance(this).mValidarLogro(ObjConstante.TLO_ANUNCIO, estado.oUsuarioActivo.oCuenta.iAnuncios);
    }

    public void mMostrarBotonAceptar() {
        pJuego.pPuntuacion.mMostrarBotonAceptar();
    }

    public void mRefrescarEncabezado() {
        pTableroEncabezado.mActualizar();
    }
}
