/*
 * Runs the footer of the game board: counters for turns, time, items to find and obstacles, plus
 * back and hint buttons, each a label and an icon. The constructor finds the widgets, sizes them,
 * makes this class the click listener of all twelve, and decides from the game type whether the
 * hint shows. mCargarJuegoPie writes the counter values and shows only the pairs chosen by the
 * game's iDificultad. mActualizar and mActualizarTiempo refresh the text later. Tapping a counter
 * speaks a formatted sentence through estado.oAudio, back tells the activity the game is
 * cancelled, and hint opens an FDJuegoIdea dialog.
 */
package top.selvizo.ui._06_tablero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.dialogo.FDJuegoIdea;
import top.selvizo.ui.objeto.ObjSesion;

public class PJuegoPie implements View.OnClickListener {
    private final View view;
    private final ETablero estado;
    private final ObjSesion oSesion = ObjSesion.getInstance();
    //---------------------------------------------
    private TextView lblTurnos, lblTiempo, lblBuscar, lblObstaculos, lblAtras, lblIdea;
    private ImageView imaTurnos, imaTiempo, imaBuscar, imaObstaculos, imaAtras, imaIdea;
    //---------------------------------------------
    public PJuegoPie(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        // Widgets must be found before sizing and listeners; mMostrarIdea reads the active game,
        // so estado.oJuegoActivo must be set before construction.
        addComponenetes();
        addEventos();
        mMostrarIdea();}
    // CONTROLES
    private void addComponenetes() {
        lblTurnos = view.findViewById(R.id.lblTurnos);
        lblTiempo = view.findViewById(R.id.lblTiempo);
        lblBuscar = view.findViewById(R.id.lblBuscar);
        lblObstaculos = view.findViewById(R.id.lblObstaculos);
        lblIdea = view.findViewById(R.id.lblIdea);
        lblAtras = view.findViewById(R.id.lblAtras);
        imaTurnos = view.findViewById(R.id.imaTurnos);
        imaTiempo = view.findViewById(R.id.imaTiempo);
        imaBuscar = view.findViewById(R.id.imaBuscar);
        imaObstaculos = view.findViewById(R.id.imaObstaculos);
        imaIdea = view.findViewById(R.id.imaIdea);
        imaAtras = view.findViewById(R.id.imaAtras);
        mConfigurarFuente();}
    /**
     * All six labels use the getiLetraD size. iFuente values 0 to 3 pick icons of 24, 32, 40 or
     * 48, and any other value keeps the layout's icons.
     */
    private void mConfigurarFuente() {
        lblAtras.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblTurnos.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblTiempo.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblBuscar.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblObstaculos.setTextSize(estado.oUsuarioActivo.getiLetraD());
        lblIdea.setTextSize(estado.oUsuarioActivo.getiLetraD());
        switch (estado.oUsuarioActivo.oCuenta.iFuente) {
            case 0:
                imaAtras.setImageResource(R.drawable.i_juego_atras_24);
                imaTurnos.setImageResource(R.drawable.i_juego_turnos_24);
                imaTiempo.setImageResource(R.drawable.i_juego_reloj_24);
                imaBuscar.setImageResource(R.drawable.i_juego_buscar_24);
                imaObstaculos.setImageResource(R.drawable.i_juego_obstaculo_24);
                imaIdea.setImageResource(R.drawable.i_juego_idea_24); break;
            case 1:
                imaAtras.setImageResource(R.drawable.i_juego_atras_32);
                imaTurnos.setImageResource(R.drawable.i_juego_turnos_32);
                imaTiempo.setImageResource(R.drawable.i_juego_reloj_32);
                imaBuscar.setImageResource(R.drawable.i_juego_buscar_32);
                imaObstaculos.setImageResource(R.drawable.i_juego_obstaculo_32);
                imaIdea.setImageResource(R.drawable.i_juego_idea_32); break;
            case 2:
                imaAtras.setImageResource(R.drawable.i_juego_atras_40);
                imaTurnos.setImageResource(R.drawable.i_juego_turnos_40);
                imaTiempo.setImageResource(R.drawable.i_juego_reloj_40);
                imaBuscar.setImageResource(R.drawable.i_juego_buscar_40);
                imaObstaculos.setImageResource(R.drawable.i_juego_obstaculo_40);
                imaIdea.setImageResource(R.drawable.i_juego_idea_40); break;
            case 3:
                imaAtras.setImageResource(R.drawable.i_juego_atras_48);
                imaTurnos.setImageResource(R.drawable.i_juego_turnos_48);
                imaTiempo.setImageResource(R.drawable.i_juego_reloj_48);
                imaBuscar.setImageResource(R.drawable.i_juego_buscar_48);
                imaObstaculos.setImageResource(R.drawable.i_juego_obstaculo_48);
                imaIdea.setImageResource(R.drawable.i_juego_idea_48); break;}}
    // EVENTOS
    private void addEventos() {
        lblTurnos.setOnClickListener(this);
        lblTiempo.setOnClickListener(this);
        lblBuscar.setOnClickListener(this);
        lblObstaculos.setOnClickListener(this);
        lblAtras.setOnClickListener(this);
        lblIdea.setOnClickListener(this);
        imaTurnos.setOnClickListener(this);
        imaTiempo.setOnClickListener(this);
        imaBuscar.setOnClickListener(this);
        imaObstaculos.setOnClickListener(this);
        imaAtras.setOnClickListener(this);
        imaIdea.setOnClickListener(this);}
    @Override
    public void onClick(View view) {
        if ((view == lblTurnos) || (view == imaTurnos)) {
            // The sentence is built from the label's current text, so it speaks the last value
            // written by mCargarJuegoPie, mActualizar or mActualizarTiempo.
            mReproducirTexto(getsFormatoTienesTurnos(lblTurnos.getText().toString()));
        } else if ((view == lblTiempo) || (view == imaTiempo)) {
            mReproducirTexto(getsFormatoTienesTiempo(lblTiempo.getText().toString()));
        } else if ((view == lblBuscar) || (view == imaBuscar)) {
            mReproducirTexto(getsFormatoBuscaObjetos(lblBuscar.getText().toString()));
        } else if ((view == lblObstaculos) || (view == imaObstaculos)) {
            mReproducirTexto(getsFormatoEvitaObstaculos(lblObstaculos.getText().toString()));
        } else if ((view == lblAtras) || (view == imaAtras)) {
            // The cancel option is stored in the session before mOpcionMenu is called on the
            // activity.
            oSesion.setiOpcionMenu(ObjConstante.OPCION_JUEGO_CANCELADO);
            oSesion.getoActivity().mOpcionMenu();
        } else if ((view == lblIdea) || (view == imaIdea)) {
            // A new dialog is created on each tap and shown with the ayuda string as its fragment
            // tag.
            FDJuegoIdea oJuegoIdea = new FDJuegoIdea();
            oJuegoIdea.show(oSesion.getoActivity().getSupportFragmentManager(), view.getContext().getResources().getString(R.string.ayuda) );}}
    //---------------------------------------------
    private String getsFormatoTienesTurnos(String sTurno) {
        // Each of these helpers puts the shown value into one string resource with a single
        // argument; for example, a turns label of "5" fills formato_tienes_turnos.
        return view.getContext().getResources().getString(R.string.formato_tienes_turnos, sTurno);}
    private String getsFormatoTienesTiempo(String sTiempo) {
        return view.getContext().getResources().getString(R.string.formato_tienes_tiempo, sTiempo);}
    private String getsFormatoBuscaObjetos(String sBuscar) {
        return view.getContext().getResources().getString(R.string.formato_busca_objetos, sBuscar);}
    private String getsFormatoEvitaObstaculos(String sObstaculo) {
        return view.getContext().getResources().getString(R.string.formato_evita_obstaculos, sObstaculo);}
    private void mReproducirTexto(String mensaje) {
        estado.oAudio.mReproducirTexto(mensaje);}
    // CARGAR
    public void mCargarJuegoPie() {
        // All four labels get their values before all pairs are hidden. The switch then shows only
        // the chosen ones: 0 or 1 show turns, 2 time, 3 obstacles and 4 items to find, and
        // two-digit codes join two of these, so 23 shows time and obstacles. Any other value
        // leaves every counter hidden. Back and hint are not touched.
        lblTurnos.setText(String.valueOf(estado.oJuegoActivo.oJuego.iTurnos));
        lblTiempo.setText(String.valueOf(estado.oJuegoActivo.oJuego.iTiempo));
        lblBuscar.setText(String.valueOf(estado.oJuegoActivo.oJuego.iBuscar));
        lblObstaculos.setText(String.valueOf(estado.oJuegoActivo.oJuego.iObstaculos));
        lblTurnos.setVisibility(View.GONE);
        lblTiempo.setVisibility(View.GONE);
        lblBuscar.setVisibility(View.GONE);
        lblObstaculos.setVisibility(View.GONE);
        imaTurnos.setVisibility(View.GONE);
        imaTiempo.setVisibility(View.GONE);
        imaBuscar.setVisibility(View.GONE);
        imaObstaculos.setVisibility(View.GONE);
        switch (estado.oJuegoActivo.oJuego.iDificultad) {
            case 0: case 1:
                lblTurnos.setVisibility(View.VISIBLE);
                imaTurnos.setVisibility(View.VISIBLE); break;
            case 2:
                lblTiempo.setVisibility(View.VISIBLE);
                imaTiempo.setVisibility(View.VISIBLE); break;
            case 3:
                lblObstaculos.setVisibility(View.VISIBLE);
                imaObstaculos.setVisibility(View.VISIBLE); break;
            case 4:
                lblBuscar.setVisibility(View.VISIBLE);
                imaBuscar.setVisibility(View.VISIBLE); break;
            case 12:
                lblTurnos.setVisibility(View.VISIBLE);
                imaTurnos.setVisibility(View.VISIBLE);
                lblTiempo.setVisibility(View.VISIBLE);
                imaTiempo.setVisibility(View.VISIBLE); break;
            case 13:
                lblTurnos.setVisibility(View.VISIBLE);
                imaTurnos.setVisibility(View.VISIBLE);
                lblObstaculos.setVisibility(View.VISIBLE);
                imaObstaculos.setVisibility(View.VISIBLE);  break;
            case 14:
                lblTurnos.setVisibility(View.VISIBLE);
                imaTurnos.setVisibility(View.VISIBLE);
                lblBuscar.setVisibility(View.VISIBLE);
                imaBuscar.setVisibility(View.VISIBLE);  break;
            case 23:
                lblTiempo.setVisibility(View.VISIBLE);
                imaTiempo.setVisibility(View.VISIBLE);
                lblObstaculos.setVisibility(View.VISIBLE);
                imaObstaculos.setVisibility(View.VISIBLE); break;
            case 24:
                lblTiempo.setVisibility(View.VISIBLE);
                imaTiempo.setVisibility(View.VISIBLE);
                lblBuscar.setVisibility(View.VISIBLE);
                imaBuscar.setVisibility(View.VISIBLE); break;
            case 34:
                lblObstaculos.setVisibility(View.VISIBLE);
                imaObstaculos.setVisibility(View.VISIBLE);
                lblBuscar.setVisibility(View.VISIBLE);
                imaBuscar.setVisibility(View.VISIBLE); break;}}
    // ACTUALIZAR
    public void mActualizar() {
        // Rewrites all four labels, hidden ones included; the time label gets the raw iTiempo
        // number here, while mActualizarTiempo sets any text it is given.
        lblTurnos.setText(String.valueOf(estado.oJuegoActivo.oJuego.iTurnos));
        lblTiempo.setText(String.valueOf(estado.oJuegoActivo.oJuego.iTiempo));
        lblBuscar.setText(String.valueOf(estado.oJuegoActivo.oJuego.iBuscar));
        lblObstaculos.setText(String.valueOf(estado.oJuegoActivo.oJuego.iObstaculos));}
    // DESABILITAR
    public void mDesabilitaIdea() {
        // The hint widgets stay visible, but their background changes and their listeners are
        // removed, so further taps do nothing.
        imaIdea.setBackgroundResource(R.drawable.f_menu_on);
        lblIdea.setBackgroundResource(R.drawable.f_menu_on);
        imaIdea.setOnClickListener(null);
        lblIdea.setOnClickListener(null);}
    // MOSTRAR
    private void mMostrarIdea() {
        // The hint is shown only for game types 1, 2, 3, 4, 8 and 9, and is hidden for all others.
        boolean bMostrar = false;

        switch (estado.oJuegoActivo.oJuego.iTipo) {
            case 1: case 2: case 3: case 4: case 8: case 9:
                bMostrar = true; break;}

        if (bMostrar) {
            imaIdea.setVisibility(View.VISIBLE);
            lblIdea.setVisibility(View.VISIBLE);
        } else {
            imaIdea.setVisibility(View.GONE);
            lblIdea.setVisibility(View.GONE);
        }
    }
    public void mMostrarAceptar() {
        // Hides all twelve footer widgets, back and hint included; of these methods, only
        // mCargarJuegoPie makes anything visible again, and then only the counter pairs.
        lblTurnos.setVisibility(View.GONE);
        lblTiempo.setVisibility(View.GONE);
        lblBuscar.setVisibility(View.GONE);
        lblObstaculos.setVisibility(View.GONE);
        lblAtras.setVisibility(View.GONE);
        lblIdea.setVisibility(View.GONE);
        imaTurnos.setVisibility(View.GONE);
        imaTiempo.setVisibility(View.GONE);
        imaBuscar.setVisibility(View.GONE);
        imaObstaculos.setVisibility(View.GONE);
        imaAtras.setVisibility(View.GONE);
        imaIdea.setVisibility(View.GONE);}
    //---------------------------------------------
    public void mActualizarTiempo(String sTiempo) {
        // Sets the text exactly as given, without the number conversion used by mActualizar.
        lblTiempo.setText(sTiempo);}
}
