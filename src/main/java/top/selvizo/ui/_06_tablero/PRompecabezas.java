/*
 * Lays out pieces of the current target image on a fixed 3x3 grid of ImageViews, either as a
 * memory board (grey pieces, no events) or as a puzzle whose pieces accept drops. Both display
 * paths measure the reference image first, then turn iOpciones into a column and row count, derive
 * the piece size from them and place pieces into grid slots. A drop compares the slot's tag with
 * the game's sRespuesta, marks matches, saves the game through SPreferencesApp and asks the
 * session activity to run a menu option. The puzzle counts as finished once no visible slot keeps
 * a non-empty tag. All game state is read and written through the shared ETablero instance.
 */
package top.selvizo.ui._06_tablero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import top.selvizo.activity.R;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.ObjConstante;
import top.selvizo.ui.objeto.ObjSesion;

public class PRompecabezas {

    //Instancias globales
    private final View view;
    /**
     * Loads each piece by URL into its slot in mMostrarParte.
     */
    private final ImagenWeb imaWeb;
    /**
     * Nine slots in the order of the imaPersonaje00 to imaPersonaje22 IDs, so with three per row
     * index r*3+c is row r, column c, which the slot-to-piece tables below rely on.
     */
    private ImageView[] imaRompecabezas;
    /**
     * Reference image size and the size of one piece; tHeight and tWidth must be set before any
     * mMostrarParte call, because every piece is sized from them.
     */
    private int iTamImagenHeight, iTamImagenWidth, tHeight, tWidth;
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final ETablero estado;

    //CONSTRUCTOR
    public PRompecabezas(View view, ETablero estado) {
        this.view = view;
        this.estado = estado;
        this.imaWeb = ImagenWeb.getInstance();
        addComponentes();
    }

    /**
     * Runs from the constructor, so the slots start hidden until a show method picks the ones a
     * board uses.
     */
    public void addComponentes() {
        this.imaRompecabezas = new ImageView[9];
        this.imaRompecabezas[0] = this.view.findViewById(R.id.imaPersonaje00);
        this.imaRompecabezas[1] = this.view.findViewById(R.id.imaPersonaje01);
        this.imaRompecabezas[2] = this.view.findViewById(R.id.imaPersonaje02);
        this.imaRompecabezas[3] = this.view.findViewById(R.id.imaPersonaje10);
        this.imaRompecabezas[4] = this.view.findViewById(R.id.imaPersonaje11);
        this.imaRompecabezas[5] = this.view.findViewById(R.id.imaPersonaje12);
        this.imaRompecabezas[6] = this.view.findViewById(R.id.imaPersonaje20);
        this.imaRompecabezas[7] = this.view.findViewById(R.id.imaPersonaje21);
        this.imaRompecabezas[8] = this.view.findViewById(R.id.imaPersonaje22);
        mOcultar();
    }

    /**
     * GONE removes unused slots from the layout, and mRompecabezasCompleto only inspects VISIBLE
     * slots, so hidden ones never block completion.
     */
    public void mOcultar() {
        for (ImageView imaEsta : imaRompecabezas)
            imaEsta.setVisibility(View.GONE);
    }

    /**
     * Memory variant: pieces are shown greyed with no listeners, and mActualizaMemoria later
     * reveals the one matching sRespuesta. Values without their own case fall to a single 1x1
     * cell, which shows nothing in the second switch.
     */
    public void mMostrarMemoria(ImageView ima) {
        int iHorizontales, iVerticales;
        mDimencionesImagen(ima);
        switch (estado.oJuegoActivo.oJuego.iOpciones) {
            default:
            case 0:
            case 1:
                iHorizontales = 1;
                iVerticales = 1;
                break;
            case 4:
                iHorizontales = 2;
                iVerticales = 1;
                break;
            case 6:
                iHorizontales = 3;
                iVerticales = 1;
                break;
            case 8:
                iHorizontales = 2;
                iVerticales = 2;
                break;
            case 12:
                iHorizontales = 2;
                iVerticales = 3;
                break;
        }
        // Integer division, so leftover pixels are dropped: a 301 px tall image with 3 rows gives
        // tHeight 100.
        tHeight = iTamImagenHeight / iVerticales;
        tWidth = iTamImagenWidth / iHorizontales;
        //determinar su imagen
        switch (estado.oJuegoActivo.oJuego.iOpciones) {
            case 0:
            case 1:
                break;
            case 4:
                mMostrarParte(0, 0);
                mMostrarParte(1, 1);
                break;
            case 6:
                mMostrarParte(0, 0);
                mMostrarParte(1, 1);
                mMostrarParte(2, 2);
                break;
            // Pieces are numbered column by column: on this 2x2 board slot 1 (row 0, column 1)
            // gets piece 2 and slot 3 (row 1, column 0) gets piece 1, that is piece = column*2 +
            // row.
            case 8:
                mMostrarParte(0, 0);
                mMostrarParte(1, 2);
                mMostrarParte(3, 1);
                mMostrarParte(4, 3);
                break;
            case 12:
                mMostrarParte(0, 0);
                mMostrarParte(1, 3);
                mMostrarParte(3, 1);
                mMostrarParte(4, 4);
                mMostrarParte(6, 2);
                mMostrarParte(7, 5);
                break;
        }
    }

    /**
     * Puzzle variant of mMostrarMemoria with its own table of grid shapes; each placed piece goes
     * through mMostrarParteConEvento, so it can receive drops when the game type is a puzzle.
     */
    public void mMostrarRompecabezas(ImageView ima) {
        int iHorizontales, iVerticales;
        mDimencionesImagen(ima);
        switch (estado.oJuegoActivo.oJuego.iOpciones) {
            default:
            case 0:
            case 1:
                iHorizontales = 1;
                iVerticales = 1;
                break;
            case 2:
                iHorizontales = 2;
                iVerticales = 1;
                break;
            case 3:
                iHorizontales = 3;
                iVerticales = 1;
                break;
            case 4:
                iHorizontales = 2;
                iVerticales = 2;
                break;
            case 6:
                iHorizontales = 2;
                iVerticales = 3;
                break;
            case 8:
                iHorizontales = 2;
                iVerticales = 4;
                break;
            case 9:
                iHorizontales = 3;
                iVerticales = 3;
                break;
            case 16:
                iHorizontales = 4;
                iVerticales = 4;
                break;
            case 20:
                iHorizontales = 5;
                iVerticales = 4;
                break;
        }
        // For example, a 300x240 (height x width) image with iOpciones 9 gives 3x3, so each piece
        // is 100 tall and 80 wide.
        tHeight = iTamImagenHeight / iVerticales;
        tWidth = iTamImagenWidth / iHorizontales;
        //determinar su imagen y su evento
        switch (estado.oJuegoActivo.oJuego.iOpciones) {
            default:
                break;
            case 2:
                mMostrarParteConEvento(0, 0);
                mMostrarParteConEvento(1, 1);
                break;
            case 3:
                mMostrarParteConEvento(0, 0);
                mMostrarParteConEvento(1, 1);
                mMostrarParteConEvento(2, 2);
                break;
            case 4:
                mMostrarParteConEvento(0, 0);
                mMostrarParteConEvento(1, 2);
                mMostrarParteConEvento(3, 1);
                mMostrarParteConEvento(4, 3);
                break;
            case 6:
                mMostrarParteConEvento(0, 0);
                mMostrarParteConEvento(1, 3);
                mMostrarParteConEvento(3, 1);
                mMostrarParteConEvento(4, 4);
                mMostrarParteConEvento(6, 2);
                mMostrarParteConEvento(7, 5);
                break;
            // Column-major mapping on the full 3x3 grid: slot (r, c) gets piece c*3 + r, so slot 1
            // gets piece 3 and slot 2 gets piece 6.
            case 9:
                mMostrarParteConEvento(0, 0);
                mMostrarParteConEvento(1, 3);
                mMostrarParteConEvento(2, 6);
                mMostrarParteConEvento(3, 1);
                mMostrarParteConEvento(4, 4);
                mMostrarParteConEvento(5, 7);
                mMostrarParteConEvento(6, 2);
                mMostrarParteConEvento(7, 5);
                mMostrarParteConEvento(8, 8);
                break;
        }
    }

    // Método auxiliar para establecer dimensiones desde la vista y la imagen
    private void mDimencionesImagen(ImageView ima) {
        // Obtener preferencias y establecer dimensiones desde la vista
        SPreferencesApp edit = SPreferencesApp.getInstance(view.getContext());
        // Stores the view's current size and reads it straight back. The stored pair is also the
        // target box for the scaling below, so the view must already be laid out with a nonzero
        // size.
        edit.setDimencionesImagen(ima.getHeight(), ima.getWidth());
        iTamImagenHeight = edit.getDimencionesImagenHeight();
        iTamImagenWidth = edit.getDimencionesImagenWidth();

        // Obtener imagen desde preferencias
        SPreferencesApp preferencias = SPreferencesApp.getInstance(ima.getContext());
        // Decodes the target image stored as Base64 in preferences. If it fails, the view size
        // stays as the reference size.
        String sImagen = preferencias.getImagenBase64(estado.oJuegoActivo.oObjetivo.sImagen);
        Bitmap bImagen = mImagenBase64(sImagen);

        if (bImagen != null) {
            // Obtener dimensiones del Bitmap
            int iAncho = bImagen.getWidth();
            int iAlto = bImagen.getHeight();

            // Obtener dimensiones finales desde SharedPreferences
            int iDestinoAncho = edit.getDimencionesImagenWidth();
            int iDestinoAlto = edit.getDimencionesImagenHeight();

            // Escalar solo si las dimensiones difieren
            if (iAncho != iDestinoAncho || iAlto != iDestinoAlto) {
                // Fits inside the box keeping aspect ratio: a 400x200 (width x height) bitmap in a
                // 300x300 box gives min(0.75, 1.5) = 0.75, so 300x150. The result has to stay
                // positive for createScaledBitmap.
                float factorEscala = Math.min((float) iDestinoAncho / iAncho, (float) iDestinoAlto / iAlto);
                iAncho = (int) (iAncho * factorEscala);
                iAlto = (int) (iAlto * factorEscala);
            }

            // Crear Bitmap escalado
            Bitmap bImagenEscalada = Bitmap.createScaledBitmap(bImagen, iAncho, iAlto, true);

            // Actualizar dimensiones según el Bitmap escalado
            iTamImagenHeight = bImagenEscalada.getHeight();
            iTamImagenWidth = bImagenEscalada.getWidth();
        }
    }

    // Método auxiliar para convertir String Base64 a Bitmap
    private Bitmap mImagenBase64(String sPath) {
        Bitmap bitmap = null;
        try {
            // Strips the data-URI prefixes for png, jpeg and jpg so only the Base64 payload
            // reaches the decoder.
            sPath = sPath
                    .replace("data:image/png;base64,", "")
                    .replace("data:image/jpeg;base64,", "")
                    .replace("data:image/jpg;base64,", "");
            // A Base64 error, or a null sPath, is caught and turned into a null return.
            // decodeByteArray also returns null for bytes that are no image.
            byte[] decodedString = Base64.decode(sPath, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            String sError = getClass().getSimpleName() + ": " + e.getMessage();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Loads piece iPos of lstPartesObjetivo into slot iImagen, pins it to exactly tWidth by
     * tHeight, shows it and tints it grey.
     */
    private void mMostrarParte(int iImagen, int iPos) {
        imaWeb.mConURL(estado.oJuegoActivo.lstPartesObjetivo.get(iPos), imaRompecabezas[iImagen]);
        imaRompecabezas[iImagen].setMinimumHeight(tHeight);
        imaRompecabezas[iImagen].setMinimumWidth(tWidth);
        imaRompecabezas[iImagen].setMaxHeight(tHeight);
        imaRompecabezas[iImagen].setMaxWidth(tWidth);
        imaRompecabezas[iImagen].setVisibility(View.VISIBLE);
        imaRompecabezas[iImagen].setColorFilter(0xFFCCCCCC);
        // The tag is the piece index (an Integer). Drop handling and mActualizaMemoria compare it
        // with sRespuesta by its string form.
        imaRompecabezas[iImagen].setTag(iPos);
    }

    private void mMostrarParteConEvento(int iImagen, int iPos) {
        mMostrarParte(iImagen, iPos);
        //Poner evento
        final ImageView ima = imaRompecabezas[iImagen];
        // Only puzzle games get a drop target. For other game types the piece is shown exactly as
        // in mMostrarParte.
        if (estado.oJuegoActivo.oJuego.iTipo == ObjConstante.JUEGO_ROMPECABEZAS) {
            ima.setTag(iPos);
            ima.setColorFilter(0xFFCCCCCC);
            ima.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    try {
                        switch (event.getAction()) {
                            case DragEvent.ACTION_DRAG_ENTERED:
                                ima.setColorFilter(0xFF00FF00);
                                break;
                            case DragEvent.ACTION_DRAG_EXITED:
                                ima.setColorFilter(0xFFCCCCCC);
                                break;
                            case DragEvent.ACTION_DROP:
                                estado.oAudio.mReproduceArrastre();
                                // An empty sRespuesta skips answer checking, but the drop still
                                // uses a turn and reruns the menu below.
                                if (!estado.oJuegoActivo.oJuego.sRespuesta.isEmpty()) {
                                    //Revisar si es la respuesta
                                    String sTag = ima.getTag().toString();
                                    // Example: sRespuesta "4" and a slot tagged 4 match. The slot
                                    // is untinted, stops listening, sRespuesta becomes "C4" and
                                    // the tag is emptied, so the completion check counts it done.
                                    if (estado.oJuegoActivo.oJuego.sRespuesta.equals(sTag)) {
                                        ima.clearColorFilter();
                                        ima.setOnDragListener(null);
                                        estado.oJuegoActivo.oJuego.sRespuesta = "C" + sTag;
                                        ima.setTag("");
                                    } else
                                        ima.setColorFilter(0xFFFF0000);
                                    // Runs before the turn update below. On a drop that completes
                                    // the puzzle, iTurnos is decremented there and again here, and
                                    // the menu option is set to the evaluation option before being
                                    // set to 0.
                                    mRompecabezasCompleto();
                                }
                                // Every drop, right or wrong, uses a turn and is saved right away.
                                estado.oJuegoActivo.oJuego.iTurnos--;
                                SPreferencesApp.getInstance(view.getContext()).setObjJuego(estado.oJuegoActivo.oJuego);
                                oSesion.setiOpcionMenu(0);
                                oSesion.getoActivity().mOpcionMenu();
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        mLogExcepcion(getClass().getSimpleName(), e.getMessage());
                    }
                    // Always true, including for drag-started, so the view keeps receiving the
                    // later drag events and drops.
                    return true;
                }
            });
        }
    }

    //LOG de excepcion
    private void mLogExcepcion(String sNombre, String sExcepcion) {
        MLog.getInstance(view.getContext()).mLogExcepcion(sNombre, sExcepcion);
    }

    /**
     * Checks the puzzle: any visible slot still holding a non-empty tag means unfinished.
     * Otherwise the content name becomes the answer and evaluation starts.
     */
    private void mRompecabezasCompleto() {
        boolean bSegir = false;
        MContenido bd = MContenido.getInstance(view.getContext());
        String sTag = bd.mConsultar(estado.oJuegoActivo.oJuego.iObjetivo).sNombre;
        // Every visible slot was tagged by mMostrarParte, so getTag is non-null here.
        for (ImageView ima : imaRompecabezas) {
            if (ima.getVisibility() == View.VISIBLE)
                if (!ima.getTag().toString().isEmpty()) {
                    bSegir = true;
                    break;
                }
        }
        if (bSegir)
            return;
        // Replaces the "C"+tag marker with the content's sNombre looked up by iObjetivo, then uses
        // a turn and saves before evaluation runs.
        estado.oJuegoActivo.oJuego.sRespuesta = sTag;
        estado.oJuegoActivo.oJuego.iTurnos--;
        SPreferencesApp.getInstance(view.getContext()).setObjJuego(estado.oJuegoActivo.oJuego);
        oSesion.setiOpcionMenu(ObjConstante.OPCION_EVALUAR_MOVIMIENTO);
        oSesion.getoActivity().mOpcionMenu();
    }

    /**
     * Reveals the first slot whose tag text equals the current sRespuesta. Untagged slots are
     * skipped, and at most one slot is cleared.
     */
    public void mActualizaMemoria() {
        for (ImageView ima : imaRompecabezas) {
            if (ima.getTag() == null)
                continue;
            String sTag = estado.oJuegoActivo.oJuego.sRespuesta;
            if (ima.getTag().toString().equals(sTag)) {
                ima.clearColorFilter();
                break;
            }
        }
    }
}
