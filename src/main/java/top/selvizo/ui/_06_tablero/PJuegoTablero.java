/*
 * Runs a board of up to nine option cells for several game types. It binds the cells, shows as
 * many cells as there are options and fills each with an image and a name. It then adapts what is
 * shown to the game type and handles taps, drag gestures, hints and the memory card flow. The
 * shared ETablero state holds the active game and user; answers and remaining turns are written
 * into its game object and saved to preferences through mGuardarJuego. The constructor binds the
 * views, and mCargarTablero must run next, because it sets oObjetivo and lstOpciones and builds
 * the view lists that every later call indexes.
 */
package top.selvizo.ui._06_tablero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.StringTokenizer;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloEspera;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.basedatos.MJuego;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.ObjJuegoMemoria;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * One instance serves as the click listener for every cell and audio label of one board, and
 * onClick tells them apart by identity.
 */
public class PJuegoTablero implements View.OnClickListener {

    /**
     * Size of the fixed grid: every per-cell array below has this length, and grid indices run
     * from 0 to 8.
     */
    private static final int TOTAL_OPCIONES = 9;

    /**
     * Display modes that game type 6 assigns to cells in mConfigurarTipo: a gray-filtered image,
     * the plain image, or the name text.
     */
    private static final int SOMBRA = 1;
    private static final int IMAGEN = 2;
    private static final int TEXTO = 3;

    private final View view;
    private final ETablero estado;
    /**
     * Session singleton shared with the activity; it gives access to the activity, the memory wait
     * value, the block flag and the menu option code that triggers evaluation.
     */
    private final ObjSesion oSesion = ObjSesion.getInstance();

    private TableLayout tlOpciones;
    private TableRow[] trOpcion;
    private FrameLayout[] flOpcion;
    private ImageView[] imaOpcion;
    private ImageView[] imaBrillo;
    private TextView[] lblOpcion;
    private TextView[] lblAudio;

    /**
     * Views of the cells made visible by mVisible, kept in the order of its index array, so entry
     * i shows option i of lstOpciones. Entries are appended and are only cleared in
     * mDatosIniciales, so a second mCargarTablero on the same instance would add them again.
     */
    private ArrayList<ImageView> lstImageView;
    private ArrayList<TextView> lstTextView;
    private ArrayList<TextView> lstTextViewAudio;
    /**
     * Options currently on the board. mCargarTablero chooses them by game type, and mAyuda,
     * mRefrescar and mConfigurarTipo loop over their count.
     */
    private ArrayList<ObjContenido> lstOpciones;

    /**
     * Pair-tracking helper for memory games. It is created only when the loaded game is of that
     * type.
     */
    private ObjJuegoMemoria oJuegoMemoria;
    private AnimationDrawable[] animaBrillo;
    /**
     * Card back looked up in mVisible for memory games and reused to turn mismatched cards face
     * down again; null means the bundled closed-card drawable.
     */
    private ObjImagen oFondoCarta;

    /**
     * Content the player must find. mSeleccionar, mAyuda and mValidarMovimientoMemoria compare
     * against its name, so they need mCargarTablero to have run.
     */
    private ObjContenido oObjetivo;

    public PJuegoTablero(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        mDatosIniciales();
        addComponentes();
    }

    /**
     * Prepares the empty view lists and sets the session memory wait to 100 before any card is
     * played.
     */
    public void mDatosIniciales() {
        lstImageView = new ArrayList<>();
        lstTextView = new ArrayList<>();
        lstTextViewAudio = new ArrayList<>();

        // para el juego de memoria
        ObjSesion.getInstance().setiEsperaMemoria(100L);
    }

    /**
     * Looks up the table, its three rows and, for each of the nine cells, the frame, image, glow,
     * name label and audio label by id, using one array per kind indexed by grid position.
     */
    public void addComponentes() {
        tlOpciones = view.findViewById(R.id.tlJuegoTabla);
        trOpcion = new TableRow[3];
        flOpcion = new FrameLayout[TOTAL_OPCIONES];
        imaOpcion = new ImageView[TOTAL_OPCIONES];
        imaBrillo = new ImageView[TOTAL_OPCIONES];
        lblOpcion = new TextView[TOTAL_OPCIONES];
        lblAudio = new TextView[TOTAL_OPCIONES];
        animaBrillo = new AnimationDrawable[TOTAL_OPCIONES];

        trOpcion[0] = tlOpciones.findViewById(R.id.trOpcion0);
        trOpcion[1] = tlOpciones.findViewById(R.id.trOpcion1);
        trOpcion[2] = tlOpciones.findViewById(R.id.trOpcion2);

        flOpcion[0] = tlOpciones.findViewById(R.id.flOpcion0);
        flOpcion[1] = tlOpciones.findViewById(R.id.flOpcion1);
        flOpcion[2] = tlOpciones.findViewById(R.id.flOpcion2);
        flOpcion[3] = tlOpciones.findViewById(R.id.flOpcion3);
        flOpcion[4] = tlOpciones.findViewById(R.id.flOpcion4);
        flOpcion[5] = tlOpciones.findViewById(R.id.flOpcion5);
        flOpcion[6] = tlOpciones.findViewById(R.id.flOpcion6);
        flOpcion[7] = tlOpciones.findViewById(R.id.flOpcion7);
        flOpcion[8] = tlOpciones.findViewById(R.id.flOpcion8);

        imaOpcion[0] = tlOpciones.findViewById(R.id.imaOpcion0);
        imaOpcion[1] = tlOpciones.findViewById(R.id.imaOpcion1);
        imaOpcion[2] = tlOpciones.findViewById(R.id.imaOpcion2);
        imaOpcion[3] = tlOpciones.findViewById(R.id.imaOpcion3);
        imaOpcion[4] = tlOpciones.findViewById(R.id.imaOpcion4);
        imaOpcion[5] = tlOpciones.findViewById(R.id.imaOpcion5);
        imaOpcion[6] = tlOpciones.findViewById(R.id.imaOpcion6);
        imaOpcion[7] = tlOpciones.findViewById(R.id.imaOpcion7);
        imaOpcion[8] = tlOpciones.findViewById(R.id.imaOpcion8);

        imaBrillo[0] = tlOpciones.findViewById(R.id.imaBrillo0);
        imaBrillo[1] = tlOpciones.findViewById(R.id.imaBrillo1);
        imaBrillo[2] = tlOpciones.findViewById(R.id.imaBrillo2);
        imaBrillo[3] = tlOpciones.findViewById(R.id.imaBrillo3);
        imaBrillo[4] = tlOpciones.findViewById(R.id.imaBrillo4);
        imaBrillo[5] = tlOpciones.findViewById(R.id.imaBrillo5);
        imaBrillo[6] = tlOpciones.findViewById(R.id.imaBrillo6);
        imaBrillo[7] = tlOpciones.findViewById(R.id.imaBrillo7);
        imaBrillo[8] = tlOpciones.findViewById(R.id.imaBrillo8);

        lblOpcion[0] = tlOpciones.findViewById(R.id.lblOpcion0);
        lblOpcion[1] = tlOpciones.findViewById(R.id.lblOpcion1);
        lblOpcion[2] = tlOpciones.findViewById(R.id.lblOpcion2);
        lblOpcion[3] = tlOpciones.findViewById(R.id.lblOpcion3);
        lblOpcion[4] = tlOpciones.findViewById(R.id.lblOpcion4);
        lblOpcion[5] = tlOpciones.findViewById(R.id.lblOpcion5);
        lblOpcion[6] = tlOpciones.findViewById(R.id.lblOpcion6);
        lblOpcion[7] = tlOpciones.findViewById(R.id.lblOpcion7);
        lblOpcion[8] = tlOpciones.findViewById(R.id.lblOpcion8);

        lblAudio[0] = tlOpciones.findViewById(R.id.lblAudio0);
        lblAudio[1] = tlOpciones.findViewById(R.id.lblAudio1);
        lblAudio[2] = tlOpciones.findViewById(R.id.lblAudio2);
        lblAudio[3] = tlOpciones.findViewById(R.id.lblAudio3);
        lblAudio[4] = tlOpciones.findViewById(R.id.lblAudio4);
        lblAudio[5] = tlOpciones.findViewById(R.id.lblAudio5);
        lblAudio[6] = tlOpciones.findViewById(R.id.lblAudio6);
        lblAudio[7] = tlOpciones.findViewById(R.id.lblAudio7);
        lblAudio[8] = tlOpciones.findViewById(R.id.lblAudio8);

        // Cells start INVISIBLE, keeping their space in the table until mCargarTablero shows the
        // used ones.
        for (FrameLayout oOpccion : flOpcion) {
            oOpccion.setVisibility(View.INVISIBLE);
            oOpccion.setOnClickListener(this);
        }
        // Audio labels are clickable so that onClick can speak their text; they take the user's
        // iLetraC size, while name labels take iLetraT.
        for (TextView txtAudio : lblAudio) {
            txtAudio.setOnClickListener(this);
            txtAudio.setTextSize(estado.oUsuarioActivo.getiLetraC());
        }
        for (TextView txtOpcion : lblOpcion) {
            txtOpcion.setTextSize(estado.oUsuarioActivo.getiLetraT());
        }
    }

    /**
     * Loads the objective and options of the active game, then shows rows and cells for the option
     * count through mVisible, which also fills them and applies mConfigurarTipo.
     */
    public void mCargarTablero() {
        oObjetivo = MContenido.getInstance(view.getContext()).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
        lstOpciones = estado.oJuegoActivo.lstOpciones;

        // Puzzle and memory games play with the parts list instead of the plain options. Memory
        // also keeps each glow view's background, which must be an AnimationDrawable or the cast
        // throws.
        switch (estado.oJuegoActivo.oJuego.iTipo) {
            case ObjConstante.JUEGO_ROMPECABEZAS: // tipo rompecabeza
                lstOpciones = estado.oJuegoActivo.lstOpcionesPartes;
                break;
            case ObjConstante.JUEGO_MEMORIA: // tipo memoria
                lstOpciones = estado.oJuegoActivo.lstOpcionesPartes;
                oJuegoMemoria = new ObjJuegoMemoria();
                oJuegoMemoria.setLstOpciones(lstOpciones);
                for (int i = 0; i < 9; i++) {
                    animaBrillo[i] = (AnimationDrawable) imaBrillo[i].getBackground();
                }
                break;
        }

        // The option count picks the cells to show, and the order of indices given to mVisible
        // fixes which cell gets which option. GONE cells free their space while INVISIBLE ones
        // keep it, so counts 5, 7 and 8 keep a full grid with gaps. A count outside 2 to 9 matches
        // no case, leaves every cell hidden and never reaches mConfigurarTipo.
        switch (this.lstOpciones.size()) {
            case 2:
                mVisible(new int[]{0, 1});
                mOcultar(new int[]{2, 3, 4, 5, 6, 7, 8});
                mOcultarFila(new int[]{1, 2});
                mVisibleFila(new int[]{0});
                break;
            case 3:
                // Three options go to cells 0, 3 and 6: option 0 is in cell 0, option 1 in cell 3
                // and option 2 in cell 6.
                mVisible(new int[]{0, 3, 6});
                mOcultar(new int[]{1, 2, 4, 5, 7, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 4:
                mVisible(new int[]{0, 1, 3, 4});
                mOcultar(new int[]{2, 5, 6, 7, 8});
                mOcultarFila(new int[]{2});
                mVisibleFila(new int[]{0, 1});
                break;
            case 5:
                mVisible(new int[]{0, 2, 4, 6, 8});
                mInvisible(new int[]{1, 3, 5, 7});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 6:
                mVisible(new int[]{0, 1, 3, 4, 6, 7});
                mOcultar(new int[]{2, 5, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 7:
                mVisible(new int[]{0, 1, 3, 4, 5, 7, 8});
                mInvisible(new int[]{2, 6});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 8:
                mVisible(new int[]{0, 1, 2, 3, 5, 6, 7, 8});
                mInvisible(new int[]{4});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 9:
                mVisible(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
        }
    }

    /**
     * Deprecated loader: it reads the objective and options only when no list is loaded yet, takes
     * memory options from MJuego instead of the parts list, and uses the same layout switch as
     * mCargarTablero.
     */
    @Deprecated
    public void mCargarTablero_old() {
        if (lstOpciones == null || lstOpciones.isEmpty()) {
            oObjetivo = MContenido.getInstance(view.getContext()).mConsultarPorId(estado.oJuegoActivo.oJuego.iObjetivo);
            lstOpciones = estado.oJuegoActivo.lstOpciones;
        }

        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ROMPECABEZAS) { //tipo rompecabeza
            lstOpciones = estado.oJuegoActivo.lstOpciones;
        } else if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) { // tipo juego de memoria
            lstOpciones = MJuego.getInstance(view.getContext()).getLstOpciones();
            oJuegoMemoria = new ObjJuegoMemoria();
            oJuegoMemoria.setLstOpciones(lstOpciones);
            for (int i = 0; i < 9; i++) {
                animaBrillo[i] = (AnimationDrawable) imaBrillo[i].getBackground();
            }
        }

        switch (this.lstOpciones.size()) {
            case 2:
                mVisible(new int[]{0, 1});
                mOcultar(new int[]{2, 3, 4, 5, 6, 7, 8});
                mOcultarFila(new int[]{1, 2});
                mVisibleFila(new int[]{0});
                break;
            case 3:
                mVisible(new int[]{0, 3, 6});
                mOcultar(new int[]{1, 2, 4, 5, 7, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 4:
                mVisible(new int[]{0, 1, 3, 4});
                mOcultar(new int[]{2, 5, 6, 7, 8});
                mOcultarFila(new int[]{2});
                mVisibleFila(new int[]{0, 1});
                break;
            case 5:
                mVisible(new int[]{0, 2, 4, 6, 8});
                mInvisible(new int[]{1, 3, 5, 7});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 6:
                mVisible(new int[]{0, 1, 3, 4, 6, 7});
                mOcultar(new int[]{2, 5, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 7:
                mVisible(new int[]{0, 1, 3, 4, 5, 7, 8});
                mInvisible(new int[]{2, 6});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 8:
                mVisible(new int[]{0, 1, 2, 3, 5, 6, 7, 8});
                mInvisible(new int[]{4});
                mVisibleFila(new int[]{0, 1, 2});
                break;
            case 9:
                mVisible(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
                mVisibleFila(new int[]{0, 1, 2});
                break;
        }
    }

    /**
     * Shows the given cells, styles them for the game type and appends their views to the three
     * lists, then writes option i into list entry i and calls mConfigurarTipo. Each layout case
     * passes exactly as many indices as there are options, which keeps every get(i) below within
     * range.
     */
    private void mVisible(int[] p_valor) {
        for (int oOpc : p_valor) {
            flOpcion[oOpc].setVisibility(View.VISIBLE);

            // Drag-and-drop cells are answered by gesture, so their click handler is removed.
            if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ARRASTRAR_SOLTAR) { // tipo arrastrar y soltar
                flOpcion[oOpc].setOnClickListener(null);
            } else if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) { // tipo memoria

                // The card back comes from the user's account setting. A non-empty Base64 string
                // is decoded; otherwise the image id is mapped to a bundled resource. With no
                // stored image, the default closed card is used.
                oFondoCarta = MImagen.getInstance(view.getContext()).mConsultarPorId(estado.oUsuarioActivo.oCuenta.iCarta);

                if (oFondoCarta != null) {
                    if (!oFondoCarta.sImagen.isEmpty()) {
                        flOpcion[oOpc].setBackground(mImagenBase64(oFondoCarta.sImagen));
                    } else {
                        flOpcion[oOpc].setBackgroundResource(ImagenRecurso.getInstance().iResImagen(oFondoCarta.iId));
                    }
                } else {
                    flOpcion[oOpc].setBackgroundResource(R.drawable.f_carta_cerrada_100);
                }
            }

            lstImageView.add(imaOpcion[oOpc]);
            lstTextView.add(lblOpcion[oOpc]);
            lstTextViewAudio.add(lblAudio[oOpc]);
        }

        for (int i = 0; i < lstOpciones.size(); i++) {
            ObjContenido objContenido = lstOpciones.get(i);

            if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) { // tipo juego de memoria
                ImagenWeb.getInstance().mConURL(objContenido.sImagen, lstImageView.get(i));
            } else if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ROMPECABEZAS) { //tipo rompecabezas
                ImagenWeb.getInstance().mConURL(objContenido.sImagen, lstImageView.get(i));
            } else {
                ImagenWeb.getInstance().mConURL(objContenido.sImagen, lstImageView.get(i));
            }

            // The audio label keeps the full, unwrapped name. mSeleccionar reads it as the chosen
            // answer, mAyuda matches hint picks against it and onClick speaks it.
            lstTextViewAudio.get(i).setText(objContenido.sNombre);

            // Names of more than three words break after each word longer than three letters and
            // keep short words on the same line as the next word. For example, "el gato de la
            // casa" becomes "el gato\nde la casa". Names of up to three words put each word on its
            // own line.
            StringTokenizer oPalabras = new StringTokenizer(objContenido.sNombre, " ");
            if (oPalabras.countTokens() > 3) {
                StringBuilder lblSalida = new StringBuilder();
                String sPalabra;
                while (oPalabras.hasMoreTokens()) {
                    sPalabra = oPalabras.nextToken();
                    lblSalida.append(sPalabra.length() <= 3 ? sPalabra + " " : sPalabra + "\n");
                }
                lstTextView.get(i).setText(lblSalida.toString().trim());
            } else {
                lstTextView.get(i).setText(objContenido.sNombre.replace(" ", "\n"));
            }
        }
        mConfigurarTipo();
    }

    /**
     * Hides cells but keeps their space, so the remaining cells stay in their grid positions.
     */
    private void mInvisible(int[] p_valor) {
        for (int oOpc : p_valor) {
            flOpcion[oOpc].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes cells from the layout so the rest of their row can take the space.
     */
    private void mOcultar(int[] p_valor) {
        for (int oOpc : p_valor) {
            flOpcion[oOpc].setVisibility(View.GONE);
        }
    }

    /**
     * Removes whole rows that the option count does not use.
     */
    private void mOcultarFila(int[] p_valor) {
        for (int oFila : p_valor) {
            trOpcion[oFila].setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rows that the option count uses.
     */
    private void mVisibleFila(int[] p_valor) {
        for (int oFila : p_valor) {
            trOpcion[oFila].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapts the filled cells to the game type by hiding images, showing names or tagging images
     * for dragging. Java rejects duplicate case labels, so the ObjConstante codes for puzzle and
     * memory differ from types 1 to 9.
     */
    public void mConfigurarTipo() {
        switch (estado.oJuegoActivo.oJuego.iTipo) {

            case 1: // Solo imagenes
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstTextViewAudio.get(i).setVisibility(View.GONE);
                }
                break;

            case 2: // nombre - sombra
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstImageView.get(i).setVisibility(View.GONE);
                    lstTextView.get(i).setVisibility(View.VISIBLE);
                    // Name-based types hide the image and show the wrapped name. The audio label
                    // keeps its text and its click but is drawn transparent.
                    lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                }
                break;

            case 3: // audio - sombra
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstImageView.get(i).setVisibility(View.GONE);
                    lstTextView.get(i).setVisibility(View.VISIBLE);
                    lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                }
                break;

            case 4: // Rompecabezas
                for (int i = 0; i < lstOpciones.size(); i++) {
                    // Type 4 tags each image with its option name, while the ObjConstante puzzle
                    // type below tags with the option id. The tag becomes the stored answer when a
                    // drag starts.
                    String sRespuesta = lstOpciones.get(i).sNombre;
                    lstTextViewAudio.get(i).setVisibility(View.GONE);
                    lstImageView.get(i).setTag(sRespuesta);
                    mEventosRompecabezas(lstImageView.get(i));
                }
                break;

            case 5: // falso cierto
                // opt has only two entries, so this type needs a board of at most two options.
                String opt[] = {"Cierto", "Falso"};
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstImageView.get(i).setVisibility(View.GONE);
                    lstTextView.get(i).setVisibility(View.VISIBLE);
                    lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                    lstTextView.get(i).setMaxLines(1);
                    lstTextView.get(i).setText(opt[i]);
                    lstTextViewAudio.get(i).setText(opt[i]);
                }
                break;

            case 6: // color Imagen blanco y negro
                // Type 6 mixes display modes by option count; with four options the cells show
                // image, text, text and gray shadow in list order. Counts 5, 7, 8 and 9 use the
                // leading entries of the nine-entry default.
                int iModos[];
                switch (lstOpciones.size()) {
                    case 2:
                        iModos = new int[]{SOMBRA, IMAGEN};
                        break;
                    case 3:
                        iModos = new int[]{SOMBRA, IMAGEN, TEXTO};
                        break;
                    case 4:
                        iModos = new int[]{IMAGEN, TEXTO, TEXTO, SOMBRA};
                        break;
                    case 6:
                        iModos = new int[]{SOMBRA, TEXTO, SOMBRA, IMAGEN, TEXTO, IMAGEN};
                        break;
                    default:
                        iModos = new int[]{SOMBRA, IMAGEN, TEXTO, TEXTO, SOMBRA, IMAGEN, IMAGEN, TEXTO, SOMBRA};
                        break;
                }

                for (int i = 0; i < lstOpciones.size(); i++) {
                    switch (iModos[i]) {
                        case SOMBRA:
                            lstImageView.get(i).setColorFilter(Color.GRAY);
                            lstTextViewAudio.get(i).setVisibility(View.GONE);
                            break;
                        case IMAGEN:
                            lstTextViewAudio.get(i).setVisibility(View.GONE);
                            break;
                        case TEXTO:
                            lstImageView.get(i).setVisibility(View.GONE);
                            lstTextView.get(i).setVisibility(View.VISIBLE);
                            lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                            break;
                    }
                }
                break;

            case 7: // vocabulario

                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstImageView.get(i).setVisibility(View.GONE);
                    lstTextView.get(i).setVisibility(View.VISIBLE);
                    lstTextView.get(i).setMaxLines(1);
                    lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                    // Only the cell whose option id equals the objective shows the game's
                    // sPalabra, in both its name and its audio label; the other cells keep their
                    // option names.
                    if (estado.oJuegoActivo.oJuego.iObjetivo == lstOpciones.get(i).iId) {
                        lstTextView.get(i).setText(estado.oJuegoActivo.oJuego.sPalabra);
                        lstTextViewAudio.get(i).setText(estado.oJuegoActivo.oJuego.sPalabra);
                    }
                }
                break;

            case 8: // lectura imagen

                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstImageView.get(i).setVisibility(View.GONE);
                    lstTextView.get(i).setVisibility(View.VISIBLE);
                    lstTextViewAudio.get(i).setTextColor(Color.TRANSPARENT);
                }
                break;

            case 9: // sonido tipo emoticon
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstTextViewAudio.get(i).setVisibility(View.GONE);
                }
                break;

            case ObjConstante.JUEGO_ROMPECABEZAS: // rompecabezas

                for (int i = 0; i < lstOpciones.size(); i++) {
                    // The grid cell is found by locating the list's image in imaOpcion, because
                    // list index and grid index differ. Removing its click handler leaves dragging
                    // as the only way to play.
                    flOpcion[java.util.Arrays.asList(imaOpcion).indexOf(lstImageView.get(i))].setOnClickListener(null);
                    lstTextViewAudio.get(i).setVisibility(View.GONE);
                    lstImageView.get(i).setTag(lstOpciones.get(i).iId);
                    mEventosRompecabezas(lstImageView.get(i));
                }
                break;

            case ObjConstante.JUEGO_MEMORIA: // Juego de memoria
                for (int i = 0; i < lstOpciones.size(); i++) {
                    lstTextViewAudio.get(i).setVisibility(View.GONE);
                    // Memory cards start face down, and an INVISIBLE image is exactly what
                    // mMemoria treats as a closed card.
                    lstImageView.get(i).setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    // inicio rompecabezas =========================================================================
    private void mEventosRompecabezas(final ImageView view) {

        // evento ARRASTRAR
        view.setOnTouchListener((p_view, p_evento) -> {
            // Pressing an image with no turns left clears the answer and asks the activity to
            // evaluate. Otherwise it records the image tag as the answer and starts a system drag
            // with the view as local state. The game is saved in both cases. ACTION_DOWN is
            // consumed, and other touch actions report unhandled.
            if (p_evento.getAction() == MotionEvent.ACTION_DOWN) {
                if (estado.oJuegoActivo.oJuego.iTurnos < 1) {
                    estado.oJuegoActivo.oJuego.sRespuesta = "";
                    oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
                    oSesion.getoActivity().mOpcionMenu();
                } else {
                    estado.oJuegoActivo.oJuego.sRespuesta = p_view.getTag().toString();
                    p_view.startDrag(null, new EArrastreSombra(p_view), p_view, 0);
                }
                mGuardarJuego();
                return true;
            } else {
                return false;
            }
        });

        // evento SOLTAR en su sitio
        view.setOnDragListener(new View.OnDragListener() {
            // Every tagged image listens to the drag. Returning true on ACTION_DRAG_STARTED is
            // what makes Android also deliver ACTION_DRAG_ENDED to it, and that is where the match
            // is checked.
            @Override
            public boolean onDrag(View p_view, DragEvent p_evento) {
                try {
                    int iAccion = p_evento.getAction();
                    ImageView view = (ImageView) p_view;

                    switch (iAccion) {
                        case DragEvent.ACTION_DRAG_STARTED:
                        case DragEvent.ACTION_DRAG_LOCATION:
                        case DragEvent.ACTION_DROP:
                            return true;

                        case DragEvent.ACTION_DRAG_ENDED:
                            view.clearColorFilter();
                            // In drag-and-drop games the match is only checked once turns have run
                            // out; a view whose tag equals the stored answer is highlighted and
                            // stops taking gestures.
                            if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ARRASTRAR_SOLTAR) { // Arrastrar y soltar
                                if (estado.oJuegoActivo.oJuego.iTurnos > 0) {
                                    return true;
                                }
                                if (view.getTag().toString().equals(estado.oJuegoActivo.oJuego.sRespuesta)) {
                                    view.setBackgroundResource(R.drawable.f_juego_opcion_on);
                                    view.setOnTouchListener(null);
                                    view.setOnDragListener(null);
                                    return true;
                                }
                            }
                            if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ROMPECABEZAS) { // tipo rompecabezas
                                String sRespuesta = estado.oJuegoActivo.oJuego.sRespuesta;

                                // In puzzle games a view whose tag, with a leading "C", equals the
                                // stored answer hides itself, stops listening and clears the
                                // answer, and the game is saved at once.
                                if (("C" + view.getTag().toString()).equals(sRespuesta)) {
                                    view.setVisibility(View.INVISIBLE);
                                    view.setOnDragListener(null);
                                    estado.oJuegoActivo.oJuego.sRespuesta = "";
                                    mGuardarJuego();
                                    return true;
                                }
                            }
                            return true;

                        case DragEvent.ACTION_DRAG_ENTERED:
                        case DragEvent.ACTION_DRAG_EXITED:
                            return true;

                        default:
                            break;
                    }
                } catch (Exception ex) {
                    // Any exception is logged, and the event then falls through to report
                    // unhandled.
                    mLogExcepcion(this.getClass().getSimpleName(), ex.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * Redraws memory cards from option state. Options with iEstado 2 show their image and lose its
     * click handler, and all others are turned face down again.
     */
    public void mRefrescar() {
        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) { // tipo juego memoria
            for (int i = 0; i < lstOpciones.size(); i++) {
                if (lstOpciones.get(i).iEstado == 2) {
                    lstImageView.get(i).setVisibility(View.VISIBLE);
                    lstImageView.get(i).setOnClickListener(null);
                } else {
                    lstImageView.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    // fina Rompecabezas =========================
    // Inicio Ayuda====================================================================
    private String mAzar() {
        // Math.random() is below 1, so pos is already below the size and min only clamps. An empty
        // board gives index -1 and throws, so hints need a loaded board.
        int pos = (int) (Math.random() * lstTextViewAudio.size());
        pos = Math.min(pos, lstTextViewAudio.size() - 1);
        return lstTextViewAudio.get(pos).getText().toString();
    }

    /**
     * Applies hint p_tipo to one option drawn at random, retrying up to seven times to avoid the
     * objective's name. With two options, all seven draws hit the objective with odds (1/2)^7 =
     * 1/128; that is the only way hint 4 marks the correct option. Types not listed in the switch
     * do nothing.
     */
    public void mAyuda(final int p_tipo) {
        String sTexto = "";
        for (int i = 0; i < 7; i++) { // itera varias veces para poder obtener un nombre diferente a la respuesta correcta
            sTexto = mAzar();
            if (!sTexto.equals(oObjetivo.sNombre)) {
                break;
            }
        }

        switch (estado.oJuegoActivo.oJuego.iTipo) {
            case 1: // solo imagenes
            case 2: // nombre - sombra
            case 3: // nombre - audio
            case ObjConstante.JUEGO_ARRASTRAR_SOLTAR: // arrastrar y soltar
            case 8: // lectura imagen
            case 9: // sonido tipo emoticon
                // The first audio label whose text equals the pick receives the hint, and the
                // search then stops.
                for (int i = 0; i < lstTextViewAudio.size(); i++) {
                    if (sTexto.equals(lstTextViewAudio.get(i).getText().toString())) {
                        switch (p_tipo) { // nombre , sombra, imagen, audio, numero de opciones
                            case 0:// color string nombre imagen, sombra, audio
                                lstTextViewAudio.get(i).setVisibility(View.VISIBLE);
                                lstTextViewAudio.get(i).setTextColor(Color.GRAY);
                                mMensajeAyuda("Idea: -20 monedas = 1 nombre");
                                break;
                            case 1: // activar sombra
                                lstImageView.get(i).setColorFilter(Color.LTGRAY);
                                lstImageView.get(i).setVisibility(View.VISIBLE);
                                mMensajeAyuda("Idea: -20 monedas = 1 sombra");
                                break;
                            case 2: // activar imagen
                                lstImageView.get(i).setVisibility(View.VISIBLE);
                                mMensajeAyuda("Idea: -20 monedas = 1 imagen");
                                break;
                            case 3: // activar audio sobre el nombre
                                lstTextViewAudio.get(i).setVisibility(View.VISIBLE);
                                lstImageView.get(i).setColorFilter(Color.TRANSPARENT);
                                mMensajeAyuda("Idea: -20 monedas = 1 audio");
                                break;
                            // A wrong pick is marked as an error and loses all its click, touch
                            // and drag handlers, so the player can no longer choose it.
                            case 4: // marca una opcion como correcta o incorrecta
                                if (sTexto.equals(oObjetivo.sNombre)) { // selecciona como opcion correcta el objetivo
                                    lstTextView.get(i).setBackgroundResource(R.drawable.f_juego_opcion_correcto);
                                    lstImageView.get(i).setBackgroundResource(R.drawable.f_juego_opcion_correcto);
                                    mMensajeAyuda("Idea: -20 monedas = 1 opci\u00f3n correcta");
                                } else { // selecciona como respuesta incorrecto
                                    lstTextView.get(i).setBackgroundResource(R.drawable.f_juego_opcion_error);
                                    lstImageView.get(i).setBackgroundResource(R.drawable.f_juego_opcion_error);
                                    mMensajeAyuda("Idea: -20 monedas = 1 opci\u00f3n incorrecta");
                                    // desactiva el evento ono click
                                    flOpcion[java.util.Arrays.asList(imaOpcion).indexOf(lstImageView.get(i))].setOnClickListener(null);
                                    lstImageView.get(i).setOnClickListener(null);
                                    lstImageView.get(i).setOnTouchListener(null);
                                    lstImageView.get(i).setOnDragListener(null);
                                    lstTextView.get(i).setOnClickListener(null);
                                }
                                break;
                        }
                        break;
                    }
                }
                break;
            case 5: // falso cierto
            case 7: // vocabulario
                break;
        }
    }
    // Fin Ayuda========================================================================

    private void mMensajeAyuda(String p_mensaje) {
        // Shows the hint through the activity and also speaks it when the account audio setting is
        // AUDIO_SIEMPRE.
        oSesion.getoActivity().mMensaje(p_mensaje);
        if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
            estado.oAudio.mReproducirTexto(p_mensaje);
        }
    }

    @Override
    public void onClick(View view) {
        // Cell k goes to mSeleccionar with grid index k, and audio label k speaks the full name
        // stored in it.
        if (view == flOpcion[0]) {
            mSeleccionar(view, 0);
        } else if (view == flOpcion[1]) {
            mSeleccionar(view, 1);
        } else if (view == flOpcion[2]) {
            mSeleccionar(view, 2);
        } else if (view == flOpcion[3]) {
            mSeleccionar(view, 3);
        } else if (view == flOpcion[4]) {
            mSeleccionar(view, 4);
        } else if (view == flOpcion[5]) {
            mSeleccionar(view, 5);
        } else if (view == flOpcion[6]) {
            mSeleccionar(view, 6);
        } else if (view == flOpcion[7]) {
            mSeleccionar(view, 7);
        } else if (view == flOpcion[8]) {
            mSeleccionar(view, 8);
        } else if (view == lblAudio[0]) {
            mReproducirTexto(lblAudio[0].getText().toString());
        } else if (view == lblAudio[1]) {
            mReproducirTexto(lblAudio[1].getText().toString());
        } else if (view == lblAudio[2]) {
            mReproducirTexto(lblAudio[2].getText().toString());
        } else if (view == lblAudio[3]) {
            mReproducirTexto(lblAudio[3].getText().toString());
        } else if (view == lblAudio[4]) {
            mReproducirTexto(lblAudio[4].getText().toString());
        } else if (view == lblAudio[5]) {
            mReproducirTexto(lblAudio[5].getText().toString());
        } else if (view == lblAudio[6]) {
            mReproducirTexto(lblAudio[6].getText().toString());
        } else if (view == lblAudio[7]) {
            mReproducirTexto(lblAudio[7].getText().toString());
        } else if (view == lblAudio[8]) {
            mReproducirTexto(lblAudio[8].getText().toString());
        }
    }

    /**
     * Speaks text through the shared audio helper in the board state.
     */
    protected void mReproducirTexto(String p_texto) {
        estado.oAudio.mReproducirTexto(p_texto);
    }

    /**
     * Writes an exception message to the log store under the given source name.
     */
    protected void mLogExcepcion(String sTabla, String mMensaje) {
        MLog.getInstance(view.getContext()).mLogExcepcion(sTabla, mMensaje);
    }

    /**
     * Handles a tap on a cell. Memory games go to mMemoria. Otherwise the tap ends play when no
     * turns are left, or records the choice and spends a turn, and in every case it ends by asking
     * the activity to evaluate the move.
     */
    private void mSeleccionar(View p_view, int p_opcion) {

        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_MEMORIA) { // tipo juego de memoria
            mMemoria(p_view, p_opcion);
            return;
        }

        if (estado.oJuegoActivo.oJuego.iTurnos < 1) {
            oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
            oSesion.getoActivity().mOpcionMenu();
        } else {
            estado.oAudio.mReproduceClic();
            p_view.setBackgroundResource(R.drawable.f_juego_opcion_on);
            // The answer is the full name in the cell's audio label, looked up by grid position
            // rather than by list position.
            estado.oJuegoActivo.oJuego.sRespuesta = lblAudio[p_opcion].getText().toString();
            estado.oJuegoActivo.oJuego.iTurnos -= 1;

            // Wrong picks are disabled and marked only while turns remain. With 2 turns, a wrong
            // pick leaves 1 and its cell is marked as an error; with 1 turn, it leaves 0 and the
            // cell keeps the selected look. A correct pick is never disabled.
            if (!(estado.oJuegoActivo.oJuego.iTurnos <= 0) && !estado.oJuegoActivo.oJuego.sRespuesta.equals(oObjetivo.sNombre)) {

                flOpcion[p_opcion].setOnClickListener(null);
                lblOpcion[p_opcion].setOnClickListener(null);
                imaOpcion[p_opcion].setOnClickListener(null);
                flOpcion[p_opcion].setBackgroundResource(R.drawable.f_juego_opcion_error);

                if (estado.oUsuarioActivo.oCuenta.iAudio == ObjConstante.AUDIO_SIEMPRE) {
                    mReproducirTexto(getsFormatoSeleccion(estado.oJuegoActivo.oJuego.sRespuesta + "\n" + view.getContext().getResources().getString(R.string.seleccion_incorrecta)));
                }
            }
            oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
            oSesion.getoActivity().mOpcionMenu();
        }
    }

    /**
     * Inserts the text into the formato_Seleccion string resource.
     */
    private String getsFormatoSeleccion(String p_texto) {
        return view.getContext().getString(R.string.formato_Seleccion, p_texto);
    }

    /**
     * Ignores taps while the session is blocked or when the card is already face up, so both cards
     * of a pair always come from different cells. With no turns left it ends play; otherwise it
     * flips the card, starts its glow and hands view, name and grid index to HiloEspera, unless
     * that name is already matched.
     */
    private void mMemoria(View p_view, int p_opcion) {
        if (!oSesion.isbBoqueado()) {
            if (imaOpcion[p_opcion].getVisibility() == View.INVISIBLE) { //carta cerrada

                if (estado.oJuegoActivo.oJuego.iTurnos < 1) {
                    estado.oJuegoActivo.oJuego.sRespuesta = "";
                    mGuardarJuego();
                    oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
                    oSesion.getoActivity().mOpcionMenu();
                } else {
                    String sValor = lblAudio[p_opcion].getText().toString();
                    estado.oAudio.mReproduceCarta();
                    p_view.setBackgroundResource(R.drawable.f_carta_abierta_00);
                    imaOpcion[p_opcion].setVisibility(View.VISIBLE);
                    animaBrillo[p_opcion].start();

                    if (!oJuegoMemoria.isEncontrada(sValor)) { // si no esta repetida
                        new HiloEspera(this, p_view, sValor, p_opcion).execute();
                    } else {
                        oSesion.getoActivity().mMensaje("Ya encontrado");
                    }
                }
            }
        }
    }

    /**
     * Receives the same view, value and grid index that mMemoria gives HiloEspera. The first card
     * of an attempt is stored with its index, and the memory wait rises to 500. The second card is
     * compared with it by name.
     */
    public void mValidarMovimientoMemoria(View p_view, String p_valor, int p_opcion) {

        if (oJuegoMemoria.getsRespuesta().isEmpty()) {
            oSesion.setiEsperaMemoria(500L);
            oJuegoMemoria.setsRespuesta(p_valor);
            oJuegoMemoria.setiIndiceRespuesta(p_opcion);
        } else {
            if (oJuegoMemoria.getsRespuesta().equals(p_valor)) {
                oSesion.setiEsperaMemoria(100L);
                estado.oAudio.mReproduceCarta();
                oSesion.getoActivity().mMensaje("Par encontrado");
                p_view.setOnClickListener(null);

                // The first card of the pair is reached through its stored grid index, since only
                // the second card's view is passed in.
                flOpcion[oJuegoMemoria.getiIndiceRespuesta()].setOnClickListener(null);

                oJuegoMemoria.mParEncontrado(view.getContext(), estado.oJuegoActivo.oJuego);

                // On victory the answer becomes the objective's name and turns drop to 0, so
                // evaluation sees a finished winning game; this path skips mActualizarMemoria.
                if (oJuegoMemoria.isbVictoria()) { // si todas las opciones son correctas

                    estado.oJuegoActivo.oJuego.sRespuesta = oObjetivo.sNombre;
                    estado.oJuegoActivo.oJuego.iTurnos = 0;
                    mGuardarJuego();

                    oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
                    oSesion.getoActivity().mOpcionMenu();
                } else {
                    mActualizarMemoria();
                }
            } else {
                oSesion.setiEsperaMemoria(100L);
                oSesion.getoActivity().mMensaje("Espera corta");

                estado.oAudio.mReproduceError();
                oSesion.getoActivity().mMensaje("No coinciden");

                // Both cards go back face down, using the same card-back choice as mVisible, and
                // their images are hidden so mMemoria accepts them again.
                if (oFondoCarta != null) {
                    if (!oFondoCarta.sImagen.isEmpty()) {
                        Drawable oImagen = mImagenBase64(oFondoCarta.sImagen);
                        p_view.setBackground(oImagen);
                        flOpcion[oJuegoMemoria.getiIndiceRespuesta()].setBackground(mImagenBase64(oFondoCarta.sImagen));
                    } else {
                        int iRecurso = ImagenRecurso.getInstance().iResImagen(oFondoCarta.iId);
                        p_view.setBackgroundResource(iRecurso);
                        flOpcion[oJuegoMemoria.getiIndiceRespuesta()].setBackgroundResource(iRecurso);
                    }
                } else {
                    p_view.setBackgroundResource(R.drawable.f_carta_cerrada_100);
                    flOpcion[oJuegoMemoria.getiIndiceRespuesta()].setBackgroundResource(R.drawable.f_carta_cerrada_100);
                }
                imaOpcion[oJuegoMemoria.getiIndiceRespuesta()].setVisibility(View.INVISIBLE);
                imaOpcion[p_opcion].setVisibility(View.INVISIBLE);
                mActualizarMemoria();
            }
        }
    }

    /**
     * Closes a pair attempt by clearing the stored first card, spending one turn, saving, and
     * triggering menu option 0. Each attempt, match or not, costs one turn, so ten turns allow ten
     * attempts.
     */
    private void mActualizarMemoria() {
        oJuegoMemoria.mReiniciar();
        estado.oJuegoActivo.oJuego.iTurnos -= 1;
        mGuardarJuego();

        oSesion.setiOpcionMenu(0);
        oSesion.getoActivity().mOpcionMenu();
    }

    /**
     * Shows or hides the whole board view.
     */
    public void setVisibility(int iValor) {
        view.setVisibility(iValor);
    }

    /**
     * Writes the current game object, with its turns and answer, to the app preferences.
     */
    private void mGuardarJuego() {
        SPreferencesApp.getInstance(view.getContext()).setObjJuego(estado.oJuegoActivo.oJuego);
    }

    /**
     * Decodes a Base64 image after stripping png, jpeg or jpg data URI prefixes. On an exception
     * it logs and returns null, which callers pass to setBackground, where null clears the
     * background.
     */
    private Drawable mImagenBase64(String p_url) {
        Drawable oImagen = null;
        try {
            String sImagen = p_url.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "").replace("data:image/jpg;base64,", "");
            byte[] decodeByte = Base64.decode(sImagen, Base64.DEFAULT);
            Bitmap bMap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
            oImagen = new BitmapDrawable(oSesion.getoActivity().getResources(), bMap);
        } catch (Exception e) {
            String sMensaje = getClass().getSimpleName() + ": " + e.getMessage();
            mLogExcepcion(getClass().getSimpleName(), sMensaje);
        }
        return oImagen;
    }

    /**
     * Drag shadow the size of the dragged view, held at a third of its width and height. For
     * example, a 300 by 240 view gives a 300 by 240 shadow whose touch point is at (100, 80).
     */
    public static class EArrastreSombra extends View.DragShadowBuilder {

        public EArrastreSombra(View p_view) {
            super(p_view);
        }

        @Override
        public void onProvideShadowMetrics(Point p_tamaño, Point p_toque) {
            int iAncho = getView().getWidth();
            int iAlto = getView().getHeight();

            p_tamaño.set(iAncho, iAlto);
            p_toque.set(iAncho / 3, iAlto / 3);
        }

        /**
         * Keeps the default drawing, which paints the dragged view itself into the shadow canvas.
         */
        @Override
        public void onDrawShadow(Canvas p_canvas) {
            super.onDrawShadow(p_canvas);
        }
    }
}
