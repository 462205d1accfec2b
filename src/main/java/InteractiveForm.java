/*
 * Builds a Swing panel where the user types vehicle numbers and times seen at five points into a
 * table, pairs those sightings into trips and writes reports as an Excel sheet or a PDF. Each cell
 * edit is parsed into the static recordObj grid. Pressing Confirm copies that grid into per-point
 * arrays, matches equal vehicle numbers across four point pairs into path arrays, and averages
 * their travel times and speeds. Report then sets the trips in AnimationPanel.cars beside the
 * user's paired trips, so Confirm must run first for the user part to hold data.
 */
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Holds the entry table, the Confirm and Report buttons with the two format checkboxes, and the
 * arrays that carry typed data from cell edits through Confirm to the reports.
 */
public class InteractiveForm extends JPanel {

	/**
	 * Five pairs of vehicle-number and time columns, one pair per point in the order of the labels
	 * AA' to EE', then an untitled eleventh column. Model column k is written to recordObj column
	 * k, so columns 0 and 1 feed AA, 2 and 3 feed BB, and so on up to 8 and 9 for EE.
	 */
	public static final String[] columnNames = { "Vehicle No.", "Time", "Vehicle No.", "Time",
			"Vehicle No.", "Time", "Vehicle No.", "Time", "Vehicle No.", "Time", "" };

	protected JTable table;
	protected JScrollPane scroller;
	protected InteractiveTableModel tableModel;
	private DefaultPane labelpanel;
	private JLabel PointA;
	private JLabel PointB;
	private JLabel PointC;
	private JLabel PointD;
	private JLabel PointE;
	/**
	 * Static, like xls, pdf and report below, so these controls belong to the class rather than to
	 * one panel instance.
	 */
	static DefaultPane checkpanel;
	private static DefaultButton checkvalue;
	public AnimationPanel animation;
	/**
	 * AWT checkboxes read by the Report button. Each ticked box produces one file, the spreadsheet
	 * before the PDF.
	 */
	static Checkbox xls, pdf;
	public static float delayAB = 0;
	public static float delayAD = 0;
	public static float delayCE = 0;
	public static float delayCD = 0;
	public float diff;
	private int[] index = new int[4];
	private boolean Flag;
	float VehNum, vehInitTime;
	private float[][] UserExp = new float[10000][4];
	/**
	 * Per-point copies of recordObj made by Confirm, one entry per table row: index 0 is the
	 * vehicle number and index 1 the time. A vehicle number of 0 marks a row that takes no part in
	 * pairing.
	 */
	private float[][] AA = new float[10000][2];
	private float[][] BB = new float[10000][2];
	private float[][] CC = new float[10000][2];
	private float[][] DD = new float[10000][2];
	private float[][] EE = new float[10000][2];
	/**
	 * Trips found by Confirm. Each row is {vehicle number, time at the first point, time at the
	 * second point, second minus first}; path1 pairs C with E, path2 A with B, path3 C with D and
	 * path4 A with D. Only rows 0 to the matching counter minus one belong to the latest Confirm.
	 */
	private float[][] path1 = new float[10000][4];
	private float[][] path3 = new float[10000][4];
	private float[][] path2 = new float[10000][4];
	private float[][] path4 = new float[10000][4];
	/**
	 * Average travel time in seconds per point pair after Confirm, or 0 when no trip matched.
	 * Static so the outputPanel listeners and both report formats read the same values.
	 */
	public static float UserABTravelTime = 0, UserADTravelTime = 0, UserCDTravelTime = 0,
			UserCETravelTime = 0;
	/**
	 * Speeds derived from the averages above. Confirm leaves a speed unchanged when its pair has
	 * no trip, so an earlier result can remain.
	 */
	public double UserABSpeed = 0, UserCDSpeed = 0, UserCESpeed = 0,
			UserADSpeed = 0;
	/**
	 * Number of trips stored in path1 to path4 respectively; the reports loop up to these counts.
	 */
	public int Counter1 = 0;
	public int Counter2 = 0;
	public int Counter3 = 0;
	public int Counter4 = 0;
	/**
	 * Sum of the four counters, set on each Confirm.
	 */
	public int totalCount;
	private URL url;
	private URLConnection urlConn;
	public float[][] userdata = new float[100000][4];
	private DefaultPane reportPanel;
	static DefaultButton report;
	public File fileName;
	/**
	 * Numbers typed into the table, indexed as [table row][table column] and holding 10000 rows of
	 * ten columns. InteractiveTableModelListener writes a cell only when its text parses; Confirm
	 * reads it. Being static, it is shared by every InteractiveForm.
	 */
	public static float[][] recordObj = new float[10000][10];

	/**
	 * Keeps the animation panel, which later serves as the parent of the invalid-input dialog,
	 * then builds the whole panel.
	 */
	public InteractiveForm(AnimationPanel animation) {
		this.animation = animation;
		initComponent();
	}

	public void initComponent() {
		tableModel = new InteractiveTableModel(columnNames);

		// The listener is attached before any row exists, so every later edit is parsed into
		// recordObj.
		tableModel.addTableModelListener(new InteractiveTableModelListener());
		table = new JTable();
		table.setModel(tableModel);
		// Clears rows 0 to 999, columns 0 to 5, of the shared grid; other cells keep whatever
		// values they already hold.
		for (int i = 0; i < 1000; i++) {
			for (int j = 0; j < 6; j++) {
				recordObj[i][j] = 0;
			}
		}
		// A keystroke in a selected cell starts the editor and moves focus into it, so typing goes
		// straight into the cell.
		table.setSurrendersFocusOnKeystroke(true);
		// Gives the user a blank row to type into when the model reports none.
		if (!tableModel.hasEmptyRow()) {
			tableModel.addEmptyRow();
		}
		scroller = new JScrollPane(table);
		table.setPreferredScrollableViewportSize(new Dimension(360, 200));
		// The column at HIDDEN_INDEX is squeezed to 2 pixels and given InteractiveRenderer, so
		// when focus moves onto it the renderer grows the table and moves the selection to the
		// next row.
		TableColumn hidden = table.getColumnModel().getColumn(InteractiveTableModel.HIDDEN_INDEX);
		hidden.setMinWidth(2);
		hidden.setPreferredWidth(2);
		hidden.setMaxWidth(2);
		hidden.setCellRenderer(new InteractiveRenderer(InteractiveTableModel.HIDDEN_INDEX));

		setLayout(new BorderLayout());

		// With a non-zero row count GridLayout ignores the column count, so the five labels sit in
		// one row of five equal cells above the table.
		labelpanel = new DefaultPane(new GridLayout(1, 3));
		PointA = new JLabel("      Point AA'");
		PointB = new JLabel("      Point BB'");
		PointC = new JLabel("      Point CC'");
		PointD = new JLabel("      Point DD'");
		PointE = new JLabel("      Point EE'");

		labelpanel.add(PointA);
		labelpanel.add(PointB);
		labelpanel.add(PointC);
		labelpanel.add(PointD);
		labelpanel.add(PointE);

		checkpanel = new DefaultPane(new GridBagLayout());
		JLabel typeLabel = new JLabel("Choose type of your report :");
		xls = new Checkbox(".xls");
		pdf = new Checkbox(".pdf");

		// One constraints object is reused; GridBagLayout copies the constraints on each add, so
		// changing gridy afterwards only affects the next component. All five controls sit in
		// column 0, rows 0 to 4 from top to bottom.
		GridBagConstraints constraints = new GridBagConstraints();
		checkvalue = new DefaultButton("Confirm");
		checkvalue.setHorizontalAlignment(SwingConstants.CENTER);
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.5;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(10, 10, 0, 0);
		checkpanel.add(checkvalue, constraints);

		typeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.5;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(10, 10, 0, 0);
		checkpanel.add(typeLabel, constraints);

		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.5;
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(10, 10, 0, 0);
		checkpanel.add(xls, constraints);

		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.5;
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(10, 10, 0, 0);
		checkpanel.add(pdf, constraints);

		report = new DefaultButton("Report");
		report.setHorizontalAlignment(SwingConstants.CENTER);
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.5;
		constraints.gridx = 0;
		constraints.gridy = 4;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(10, 10, 0, 0);
		checkpanel.add(report, constraints);

		// Labels on top, the scrolling table in the centre and the button column at the bottom.
		add(labelpanel, BorderLayout.NORTH);
		add(scroller, BorderLayout.CENTER);
		add(checkpanel, BorderLayout.SOUTH);

		// Confirm turns the typed sightings into trips and averages, then wires the outputPanel
		// buttons that display them.
		checkvalue.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// Counters and sums restart here, so each press recomputes from the current grid
				// instead of adding to earlier results.
				Counter1 = Counter2 = Counter3 = Counter4 = 0;
				UserABTravelTime = UserADTravelTime = UserCDTravelTime = UserCETravelTime = 0;

				// Copies every table row, including the trailing blank one, whose zeros are later
				// skipped by the non-zero check.
				for (int i = 0; i < table.getRowCount(); i++) {
					AA[i][0] = recordObj[i][0];
					AA[i][1] = recordObj[i][1];
					BB[i][0] = recordObj[i][2];
					BB[i][1] = recordObj[i][3];
					CC[i][0] = recordObj[i][4];
					CC[i][1] = recordObj[i][5];
					DD[i][0] = recordObj[i][6];
					DD[i][1] = recordObj[i][7];
					EE[i][0] = recordObj[i][8];
					EE[i][1] = recordObj[i][9];
				}

				// Compares every A row with every B row. A vehicle number repeated at both points
				// yields one trip per combination: two A rows and two B rows for vehicle 5 give
				// four path2 entries. Example: A row (5, 12.0) and B row (5, 50.0) store {5, 12.0,
				// 50.0, 38.0}.
				for (int i = 0; i < table.getRowCount(); i++) {

					for (int j = 0; j < table.getRowCount(); j++) {

						// The non-zero test keeps blank rows, whose vehicle number is 0 at both
						// points, from being paired as trips.
						if (AA[i][0] == BB[j][0] && AA[i][0] != 0) {
							path2[Counter2][0] = AA[i][0];
							path2[Counter2][1] = AA[i][1];
							path2[Counter2][2] = BB[j][1];
							path2[Counter2][3] = path2[Counter2][2]
									- path2[Counter2][1];
							Counter2++;
						}
					}
				}

				// Same matching for C to E into path1.
				for (int i = 0; i < table.getRowCount(); i++) {
					for (int j = 0; j < table.getRowCount(); j++) {
						if (CC[i][0] == EE[j][0] && CC[i][0] != 0) {
							path1[Counter1][0] = CC[i][0];
							path1[Counter1][1] = CC[i][1];
							path1[Counter1][2] = EE[j][1];
							path1[Counter1][3] = path1[Counter1][2]
									- path1[Counter1][1];
							Counter1++;

						}
					}

				}
				// Same matching for C to D into path3.
				for (int i = 0; i < table.getRowCount(); i++) {
					for (int j = 0; j < table.getRowCount(); j++) {
						if (CC[i][0] == DD[j][0] && CC[i][0] != 0) {
							path3[Counter3][0] = CC[i][0];
							path3[Counter3][1] = CC[i][1];
							path3[Counter3][2] = DD[j][1];
							path3[Counter3][3] = path3[Counter3][2]
									- path3[Counter3][1];
							Counter3++;

						}
					}

				}

				// Same matching for A to D into path4; A rows are matched against both B and D, so
				// one vehicle can count in two pairs.
				for (int i = 0; i < table.getRowCount(); i++) {
					for (int j = 0; j < table.getRowCount(); j++) {
						if (AA[i][0] == DD[j][0] && AA[i][0] != 0) {
							path4[Counter4][0] = AA[i][0];
							path4[Counter4][1] = AA[i][1];
							path4[Counter4][2] = DD[j][1];
							path4[Counter4][3] = path4[Counter4][2]
									- path4[Counter4][1];
							Counter4++;

						}
					}
				}
				// Counter1 to Counter4 and the User*TravelTime fields start from 0 on each press of
				// Confirm, so a second press pairs and averages the same trips again.
				for (int i = 0; i < Counter1; i++) {
					// Sums raw durations; a later time entered before an earlier one adds a
					// negative value.
					UserCETravelTime += path1[i][3];
				}
				for (int i = 0; i < Counter2; i++) {
					UserABTravelTime += path2[i][3];
				}
				for (int i = 0; i < Counter3; i++) {
					UserCDTravelTime += path3[i][3];
				}
				for (int i = 0; i < Counter4; i++) {
					UserADTravelTime += path4[i][3];
				}

				// Counts trips across all four pairs, duplicates from repeated vehicle numbers
				// included.
				totalCount = Counter1 + Counter2 + Counter3 + Counter4;

				// A sum becomes an average only when it is non-zero. With no matches the travel time
				// stays 0 and the speed keeps its previous value, and no division by a zero count
				// happens.
				if (UserABTravelTime != 0) {
					// Example: two A to B trips of 38 and 42 seconds sum to 80, average 40, and
					// 760 / 40 = 19, times 3.6 gives about 68.4.
					UserABTravelTime = UserABTravelTime / Counter2;
					UserABSpeed = (760 / UserABTravelTime) * 3.6;
				}
				if (UserADTravelTime != 0) {
					// Same float division and scaling as above, with the constant for the A to D
					// pair.
					UserADTravelTime = UserADTravelTime / Counter4;
					UserADSpeed = (707.1267 / UserADTravelTime) * 3.6;
				}
				if (UserCDTravelTime != 0) {
					UserCDTravelTime = UserCDTravelTime / Counter3;
					UserCDSpeed = (386.56854 / UserCDTravelTime) * 3.6;

				}
				if (UserCETravelTime != 0) {
					UserCETravelTime = UserCETravelTime / Counter1;
					UserCESpeed = (760 / UserCETravelTime) * 3.6;
				}

				// The listener reads the static fields when the button is clicked, so it shows the
				// averages from the most recent Confirm, then disables the button.
				outputPanel.userResult.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						outputPanel.tfUserApproach1
								.setText(String.valueOf(UserCETravelTime));
						outputPanel.tfUserApproach2
								.setText(String.valueOf(UserABTravelTime));
						outputPanel.tfUserApproach3
								.setText(String.valueOf(UserCDTravelTime));
						outputPanel.tfUserApproach4
								.setText(String.valueOf(UserADTravelTime));
						outputPanel.tfUserApproach1.setEnabled(true);
						outputPanel.tfUserApproach2.setEnabled(true);
						outputPanel.tfUserApproach3.setEnabled(true);
						outputPanel.tfUserApproach4.setEnabled(true);
						outputPanel.userResult.setEnabled(false);
					}

				});

				// Speeds are doubles, cast to float to print shorter text; the button is disabled
				// after one click.
				outputPanel.avgSpeeduserResult
						.addActionListener(new ActionListener() {

							@Override
							public void actionPerformed(ActionEvent e) {
								outputPanel.tfUserApproach12
										.setText(String.valueOf((float) UserCESpeed));
								outputPanel.tfUserApproach22
										.setText(String.valueOf((float) UserABSpeed));
								outputPanel.tfUserApproach32
										.setText(String.valueOf((float) UserCDSpeed));
								outputPanel.tfUserApproach42
										.setText(String.valueOf((float) UserADSpeed));
								outputPanel.tfUserApproach12.setEnabled(true);
								outputPanel.tfUserApproach22.setEnabled(true);
								outputPanel.tfUserApproach32.setEnabled(true);
								outputPanel.tfUserApproach42.setEnabled(true);
								outputPanel.avgSpeeduserResult
										.setEnabled(false);
							}
						});

			}
		});

		// Report writes a spreadsheet and/or a PDF, according to the two checkboxes, holding the
		// trips from AnimationPanel.cars and the user's paired trips with their averages.
		report.addActionListener(new ActionListener() {
			// count and count2 are fields of this listener. Each .xls report sets them back to 0
			// and 2, so that rows 0 and 1 stay free for the user block's title and headers.
			private int count = 0;
			private int count2 = 2;
			@Override
			public void actionPerformed(ActionEvent event) {
		
			// Cancelling this save dialog, or declining to replace a file, returns from the whole
			// handler, so a ticked PDF box is then skipped too.
			if (xls.getState()) {
				count = 0;
				count2 = 2;
   			JFileChooser chooser = new JFileChooser();
				chooser.setCurrentDirectory(new File("./"));
				chooser.setFileFilter(new xlsFilefilter());
				int actionDialog = chooser.showSaveDialog(null);
				if (actionDialog == JFileChooser.APPROVE_OPTION) {
					// The extension is appended to whatever path is chosen, so a name of run1 is
					// saved as run1.xls.
					fileName = new File(chooser.getSelectedFile() + ".xls");
					if (fileName == null)
						return;
					if (fileName.exists()) {
						// The dialog offers yes, no and cancel; anything other than yes, closing
						// it included, ends the handler without writing.
						actionDialog = JOptionPane.showConfirmDialog(null,"Replace existing file?");
						if (actionDialog != JOptionPane.YES_OPTION)
							return;
					}

				} else
					return;

						WorkbookSettings ws = new WorkbookSettings();

						try {
							// Built from the applet's code base before the output stream, so a
							// failure here is caught below before the file is opened.
							url = new URL(SimulationApplet.Sim.getCodeBase()
									.toString());

							urlConn = url.openConnection();
							urlConn.setDoOutput(true);
							urlConn.setUseCaches(false);

							// Opening the FileOutputStream creates or truncates the chosen file at
							// this point.
							WritableWorkbook workbook = Workbook
									.createWorkbook(new FileOutputStream(
											fileName), ws);
							WritableSheet workSheet = workbook.createSheet("Experiment Report", 0);

							WritableFont normalFont = new WritableFont(
									WritableFont.createFont("MS Sans Serif"), 10,
									WritableFont.NO_BOLD, false,
									UnderlineStyle.NO_UNDERLINE);
							// One wrapped, centred, thin-bordered format serves every cell in the
							// sheet.
							WritableCellFormat normalFormat = new WritableCellFormat(
									normalFont);
							normalFormat.setWrap(true);
							normalFormat.setAlignment(Alignment.CENTRE);
							normalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
							normalFormat.setBorder(Border.ALL,  BorderLineStyle.THIN, Colour.BLACK);

							// Row 0 is the title and row 1 the headers, in columns 0 to 7; trip
							// rows start at row 2 through count + 2.
							workSheet.addCell(new Label(0, 0,
									"System Computed Observations", normalFormat));
					
							workSheet.addCell(new Label(0, 1,
									"Approach", normalFormat));
							workSheet.addCell(new Label(1, 1,
									"Start", normalFormat));
							workSheet.addCell(new Label(2, 1,
									"End", normalFormat));
							workSheet.addCell(new Label(3, 1,
									"Vehicle No.", normalFormat));
							workSheet.addCell(new Label(4, 1,
									"Initial Time", normalFormat));
							workSheet.addCell(new Label(5, 1,
									"Final Time", normalFormat));
							workSheet.addCell(new Label(6, 1,
									"Time Taken(seconds)", normalFormat));
							workSheet.addCell(new Label(7, 1,
									"Speed(Kmph)", normalFormat));
							

							// The first of four passes over AnimationPanel.cars. A car is listed
							// when its column 8 code and column 2 flag match the pass: code 1 with
							// flag 0 as C to E. count runs across all passes, so the four groups
							// stack without gaps.
							for (int i = 0; i <  AnimationPanel.cars.length; i++) {
								
							
								if (AnimationPanel.cars[i][8] == 1&&AnimationPanel.cars[i][2]==0) {
									workSheet.addCell(new Label(0,count + 2,
											String.valueOf(AnimationPanel.cars[i][8]), normalFormat));
									workSheet.addCell(new Label(1,count + 2,"C", normalFormat));
									workSheet.addCell(new Label(2,count + 2,
											"E", normalFormat));
									workSheet.addCell(new Label(3,count + 2,
											String.valueOf(AnimationPanel.cars[i][9]),normalFormat));
									// Car times are divided by 10 for display: stored values 120
									// and 500 print as 12.0 and 50.0, with 38.0 as time taken.
									workSheet.addCell(new Label(4, count + 2,String.valueOf(AnimationPanel.cars[i][6]/10.0f),normalFormat));
			
									workSheet.addCell(new Label(5, count + 2,
											String.valueOf(AnimationPanel.cars[i][7]/10.0f), normalFormat));
									workSheet.addCell(new Label(6, count + 2,
											String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f), normalFormat));
									// Speed uses the stored difference: 27360 / (500 - 120) =
									// 72.0. Equal start and end values divide by zero, and the
									// cell shows Infinity.
									workSheet.addCell(new Label(7, count + 2,
											String.valueOf((float)(27360.0/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))), normalFormat));
                                    count++;

								}
							}
							// Second pass: code 3 with flag 1, shown as C to D.
							for (int i = 0; i <  AnimationPanel.cars.length; i++) {
								
								
								if (AnimationPanel.cars[i][8] == 3&&AnimationPanel.cars[i][2]==1) {
										workSheet.addCell(new Label(0,count + 2,
											String.valueOf(AnimationPanel.cars[i][8]), normalFormat));
									workSheet.addCell(new Label(1,count + 2,"C", normalFormat));
									workSheet.addCell(new Label(2,count + 2,
											"D", normalFormat));
									workSheet.addCell(new Label(3,count + 2,
											String.valueOf(AnimationPanel.cars[i][9]),normalFormat));
									workSheet.addCell(new Label(4, count + 2,String.valueOf(AnimationPanel.cars[i][6]/10.0f),normalFormat));
									workSheet.addCell(new Label(5, count + 2,
											String.valueOf(AnimationPanel.cars[i][7]/10.0f), normalFormat));
									workSheet.addCell(new Label(6, count + 2,
											String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f), normalFormat));
									workSheet.addCell(new Label(7, count + 2,
											String.valueOf((float)(12181.6296/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))), normalFormat));
									count++;

								}
							}
							// Third pass: code 2 with flag 0, shown as A to B.
							for (int i = 0; i <  AnimationPanel.cars.length; i++) {
								
								
								if (AnimationPanel.cars[i][8] == 2&&AnimationPanel.cars[i][2]==0) {
									workSheet.addCell(new Label(0,count + 2,
											String.valueOf(AnimationPanel.cars[i][8]), normalFormat));
									workSheet.addCell(new Label(1,count + 2,"A", normalFormat));
									workSheet.addCell(new Label(2,count + 2,
											"B", normalFormat));
									workSheet.addCell(new Label(3,count + 2,
											String.valueOf(AnimationPanel.cars[i][9]),normalFormat));
									workSheet.addCell(new Label(4, count + 2,String.valueOf(AnimationPanel.cars[i][6]/10.0f),normalFormat));
									workSheet.addCell(new Label(5, count + 2,
											String.valueOf(AnimationPanel.cars[i][7]/10.0f), normalFormat));
									workSheet.addCell(new Label(6, count + 2,
											String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f), normalFormat));
									workSheet.addCell(new Label(7, count + 2,
											String.valueOf((float)(27360.0/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))), normalFormat));
									count++;

								}
							}

							// Fourth pass: code 4 with flag 1, shown as A to D.
							for (int i = 0; i <  AnimationPanel.cars.length; i++) {
								
								
								if (AnimationPanel.cars[i][8] == 4&&AnimationPanel.cars[i][2]==1) {
									workSheet.addCell(new Label(0,count + 2,
											String.valueOf(AnimationPanel.cars[i][8]), normalFormat));
									workSheet.addCell(new Label(1,count + 2,"A", normalFormat));
									workSheet.addCell(new Label(2,count + 2,
											"D", normalFormat));
									workSheet.addCell(new Label(3,count + 2,
											String.valueOf(AnimationPanel.cars[i][9]),normalFormat));
									workSheet.addCell(new Label(4, count + 2,String.valueOf(AnimationPanel.cars[i][6]/10.0f),normalFormat));

									workSheet.addCell(new Label(5, count + 2,
											String.valueOf(AnimationPanel.cars[i][7]/10.0f), normalFormat));
									workSheet.addCell(new Label(6, count + 2,
											String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f), normalFormat));
									workSheet.addCell(new Label(7, count + 2,
											String.valueOf((float)(25742.4336/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))), normalFormat));
									count++;

								}
							}

							// The last trip row is count + 1, so rows count + 2 to count + 4 stay
							// blank before the summary. Labels go in column 1 and values in column
							// 2: Approach 1 fills count + 5 to count + 13, Approach 2 count + 15
							// to count + 23.
							workSheet.addCell(new Label(0, count + 5,"Approach 1:", normalFormat));
							workSheet.addCell(new Label(1, count + 6,"Average travel time taken for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 6,String.valueOf(AnimationPanel.Lane1Major) + " seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 7, "Average speed time taken for vehicle going straight :", normalFormat));
							// Speeds from AnimationPanel are multiplied by 3.6 before printing,
							// whereas delays and free-flow speeds from outputPanel are printed as
							// they are.
							workSheet.addCell(new Label(2, count + 7,String.valueOf(AnimationPanel.Lane1MajorSpeed * 3.6) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 8, "Average Freeflow speed for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 8,String.valueOf(outputPanel.pathCE) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 9, "Average Delay for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 9,String.valueOf(outputPanel.DelayCE) +" Seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 10,"Average travel time taken for vehicle taking left :", normalFormat));
							workSheet.addCell(new Label(2, count + 10,String.valueOf(AnimationPanel.Lane1Minor) + " seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 11,"Average speed time taken for vehicle taking left :", normalFormat));
							workSheet.addCell(new Label(2, count + 11,String.valueOf(AnimationPanel.Lane1MinorSpeed * 3.6) +" Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 12,"Average Freeflow speed for vehicle taking left :", normalFormat));
							workSheet.addCell(new Label(2, count + 12,String.valueOf(outputPanel.pathCD) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 13,"Average Delay for vehicle taking left :", normalFormat));
							workSheet.addCell(new Label(2, count + 13,String.valueOf(outputPanel.DelayCD) + " Seconds", normalFormat));
							workSheet.addCell(new Label(0, count + 15,"Approach 2:", normalFormat));
							
							workSheet.addCell(new Label(1, count + 16,"Average travel time taken for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 16,String.valueOf(AnimationPanel.Lane2Major) + " seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 17,"Average speed for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 17,String.valueOf(AnimationPanel.Lane2MajorSpeed * 3.6) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 18,"Average Freeflow speed for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 18,String.valueOf(outputPanel.pathAB) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 19,"Average Delay for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 19,String.valueOf(outputPanel.DelayAB) + " Seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 20,"Average travel time taken for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 20,String.valueOf(AnimationPanel.Lane2Minor) + " seconds", normalFormat));
							workSheet.addCell(new Label(1, count + 21,"Average speed for vehicle going straight :", normalFormat));
							workSheet.addCell(new Label(2, count + 21,String.valueOf(AnimationPanel.Lane2MinorSpeed * 3.6) +" Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 22,"Average Freeflow speed for vehicle taking right :", normalFormat));
							workSheet.addCell(new Label(2, count + 22,String.valueOf(outputPanel.pathAD) + " Kmph", normalFormat));
							workSheet.addCell(new Label(1, count + 23,"Average Delay for vehicle taking right :", normalFormat));
							workSheet.addCell(new Label(2, count + 23,	String.valueOf(outputPanel.DelayAD) +" Seconds", normalFormat));
							
							
							
							
							
	if (checkvalue.getMouseListeners() != null) {
	
								// The user block mirrors the system block in columns 14 to 21 on
								// the same rows 0 and 1, so the two tables sit side by side.
								workSheet.addCell(new Label(14, 0,"User Computed Observations", normalFormat));
								workSheet.addCell(new Label(14, 1,"Approach", normalFormat));
								workSheet.addCell(new Label(15, 1,"Start", normalFormat));
								workSheet.addCell(new Label(16, 1,"End", normalFormat));
								workSheet.addCell(new Label(17, 1,"Vehicle No.", normalFormat));
								workSheet.addCell(new Label(18, 1,"Initial Time", normalFormat));
								workSheet.addCell(new Label(19, 1,"Final Time", normalFormat));
								workSheet.addCell(new Label(20, 1,"Time Taken(seconds)", normalFormat));
								workSheet.addCell(new Label(21, 1,"Speed(Kmph)", normalFormat));
	                            
								// Path rows are read from 0 up to the count of trips Confirm made
								// for that path, which can exceed the table's row count.
								for (int i = 0; i < Counter1; i++) {
											
	if (path1[i][0] != 0) {
										// One sheet row per stored trip; count2 advances only when
										// a row is written.
										workSheet.addCell(new Label(14,count2,"1",normalFormat));
										workSheet.addCell(new Label(15,count2,"C",normalFormat));
										workSheet.addCell(new Label(16,count2,"E",normalFormat));
										workSheet.addCell(new Label(17,count2,String.valueOf(( int)path1[i][0]),normalFormat));
										workSheet.addCell(new Label(18,count2,String.valueOf(path1[i][1]),normalFormat));
										workSheet.addCell(new Label(19,count2,String.valueOf(path1[i][2]),normalFormat));
										workSheet.addCell(new Label(20,count2,String.valueOf(path1[i][3]),normalFormat));
										// Speed from seconds: a 38-second trip gives 2736 / 38 =
										// 72.0, the same figure the system block shows for stored
										// values 120 and 500.
										workSheet.addCell(new Label(21,count2,String.valueOf((float)(2736.0/(path1[i][3]))),normalFormat));
										count2++;
	                                }}
									// Pass order C to D, then A to B, then A to D, after the C to
									// E pass above, matches the system block.
									for (int i = 0; i < Counter3; i++) {
									
	if (path3[i][0] != 0) {												
										workSheet.addCell(new Label(14,count2,"1",normalFormat));
										workSheet.addCell(new Label(15,count2,"C",normalFormat));
										workSheet.addCell(new Label(16,count2,"D",normalFormat));
										workSheet.addCell(new Label(17,count2,String.valueOf(( int)path3[i][0]),normalFormat));
										workSheet.addCell(new Label(18,count2,String.valueOf(path3[i][1]),normalFormat));
										workSheet.addCell(new Label(19,count2,String.valueOf(path3[i][2]),normalFormat));
										workSheet.addCell(new Label(20,count2,String.valueOf(path3[i][3]),normalFormat));
										workSheet.addCell(new Label(21,count2,String.valueOf((float)(1218.16296/(path3[i][3]))),normalFormat));
										count2++;
	                               }}
							
									for (int i = 0; i < Counter2; i++) {
							
	if (path2[i][0] != 0) {												
										workSheet.addCell(new Label(14,count2,"2",normalFormat));
										workSheet.addCell(new Label(15,count2,"A",normalFormat));
										workSheet.addCell(new Label(16,count2,"B",normalFormat));
										workSheet.addCell(new Label(17,count2,String.valueOf(( int)path2[i][0]),normalFormat));
										workSheet.addCell(new Label(18,count2,String.valueOf(path2[i][1]),normalFormat));
										workSheet.addCell(new Label(19,count2,String.valueOf(path2[i][2]),normalFormat));
										workSheet.addCell(new Label(20,count2,String.valueOf(path2[i][3]),normalFormat));
										workSheet.addCell(new Label(21,count2,String.valueOf((float)(2736.0/(path2[i][3]))),normalFormat));
										count2++;
	                                   }}

									for (int i = 0; i < Counter4; i++) {
								    
	if (path4[i][0] != 0) {													
										workSheet.addCell(new Label(14,count2,"2",normalFormat));
										workSheet.addCell(new Label(15,count2,"A",normalFormat));
										workSheet.addCell(new Label(16,count2,"D",normalFormat));
										workSheet.addCell(new Label(17,count2,String.valueOf(( int)path4[i][0]),normalFormat));
										workSheet.addCell(new Label(18,count2,String.valueOf(path4[i][1]),normalFormat));
										workSheet.addCell(new Label(19,count2,String.valueOf(path4[i][2]),normalFormat));
										workSheet.addCell(new Label(20,count2,String.valueOf(path4[i][3]),normalFormat));
										workSheet.addCell(new Label(21,count2,String.valueOf((float)(2574.24336/(path4[i][3]))),normalFormat));
										count2++;
	                                  }}
											
									// The user summary starts two rows below the last user trip
									// row, with the approach title in column 14, labels in 15 and
									// values in 16.
									workSheet.addCell(new Label(14, count2 + 2,"Approach 1:", normalFormat));
									workSheet.addCell(new Label(15, count2 + 3,"Average travel time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 3,String.valueOf(UserCETravelTime) + " seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 4,"Average speed time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 4,String.valueOf(UserCESpeed) +" Kmph" , normalFormat));
									workSheet.addCell(new Label(15, count2 + 5,"Average Freeflow speed for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 5,String.valueOf(outputPanel.pathCE)+" Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 6,"Average Delay for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 6,String.valueOf(outputPanel.userDelayCE)+" Seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 7,"Average travel time taken for vehicle taking left :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 7, String.valueOf(UserCDTravelTime) + " seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 8,"Average speed time taken for vehicle taking left :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 8,String.valueOf(UserCDSpeed) + " Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 9,"Average Freeflow speed for vehicle taking left :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 9,String.valueOf(outputPanel.pathCD) + " Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 10,"Average Delay for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 10,String.valueOf(outputPanel.userDelayCD) +" Seconds", normalFormat));
									workSheet.addCell(new Label(14, count2 + 12,"Approach 2:", normalFormat));
									workSheet.addCell(new Label(15, count2 + 13,"Average travel time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 13,String.valueOf(UserABTravelTime) + " seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 14,"Average speed time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 14,String.valueOf(UserABSpeed) + " Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 15,"Average Freeflow speed for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 15,String.valueOf(outputPanel.pathAB)+" Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 16,"Average Delay for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 16,String.valueOf(outputPanel.userDelayAB) +" Seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 17,"Average travel time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 17, String.valueOf(UserADTravelTime) + " seconds", normalFormat));
									workSheet.addCell(new Label(15, count2 + 18,"Average speed time taken for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 18,String.valueOf(UserADSpeed)+ " Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 19,"Average Freeflow speed for vehicle taking right :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 19,String.valueOf(outputPanel.pathAD) + " Kmph", normalFormat));
									workSheet.addCell(new Label(15, count2 + 20,"Average Delay for vehicle going straight :", normalFormat));
									workSheet.addCell(new Label(16, count2 + 20,String.valueOf(outputPanel.userDelayAD) + " Seconds", normalFormat));
	}
							
							// Nothing reaches the file until write; close then flushes and
							// releases the output stream.
							workbook.write();
							workbook.close();

						} catch (Exception e) {
							// Any failure while building or writing the sheet lands here. If it
							// happens after the stream was opened, a partly written or empty file
							// stays on disk.
							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "The report could not be saved.");
						}

					}
				
			
					// Runs after the spreadsheet branch, so with both boxes ticked the user sees
					// two save dialogs in turn.
					if (pdf.getState()) {

						JFileChooser chooser = new JFileChooser();
						chooser.setCurrentDirectory(new File("./"));
						chooser.setFileFilter(new pdfFilefilter());
						int actionDialog = chooser.showSaveDialog(null);
						if (actionDialog == JFileChooser.APPROVE_OPTION) {
							// As with the spreadsheet, .pdf is appended to the chosen path as it
							// stands.
							fileName = new File(chooser.getSelectedFile()
									+ ".pdf");

							if (fileName == null)
								return;
							if (fileName.exists()) {
								actionDialog = JOptionPane.showConfirmDialog(
										null, "Replace existing file?");
								if (actionDialog != JOptionPane.YES_OPTION)
									return;

							}

						} else
							return;

						Document document = new Document();
						try {
							// The writer must be attached before document.open(), or the document
							// is not written to the file. If getInstance fails, the user is told
							// and no PDF is made.
							PdfWriter.getInstance(document,
									new FileOutputStream(fileName));
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "The report could not be saved.");
							return;
						} catch (DocumentException e) {
							e.printStackTrace();
							JOptionPane.showMessageDialog(null, "The report could not be saved.");
							return;
						}
						// Opened only after the writer attached without error; the earlier catch
						// blocks return first.
						document.open();
						// Both tables are built before either is added, so a failure in
						// createTable2 also leaves table1 unadded.
						PdfPTable table1 = null;
						PdfPTable table2 = null;
						try {
							table1 = createTable1();
							table2 = createTable2();
						} catch (DocumentException ex) {
							ex.printStackTrace();
						}
						try {
							document.add(table1);
							document.add(table2);
						} catch (DocumentException e) {

							e.printStackTrace();
						}

						// Closing finishes the document and writes it to the file.
						document.close();
   }
			}

        // Builds the PDF counterpart of the spreadsheet's system block: the same car filters, pass
        // order and formulas, followed by the Approach 1 and Approach 2 summaries.
        public PdfPTable createTable1() throws DocumentException {
			
				// Eight equal columns spanning the full page width.
				PdfPTable table1 = new PdfPTable(8);
			
			table1.setWidthPercentage(100);

			table1.setWidths(new int[] { 1, 1, 1, 1, 1, 1, 1, 1 });

			// The title spans all eight columns and two rows, so the headers begin on the third
			// row.
			PdfPCell cell = new PdfPCell(
					new Phrase("System Computed Observations:"));
			cell.setColspan(8);
			cell.setRowspan(2);
			table1.addCell(cell);

			table1.addCell("Approach ");
			table1.addCell("Start");
			table1.addCell("End");
			table1.addCell("Vehicle No.");
			table1.addCell("Initial Time (Secs.)");
			table1.addCell("Final Time (Secs.)");
			table1.addCell("Travel Time (Secs.)");
			table1.addCell("Speed (Kmph)");
			
			
			
				// Each matching car adds exactly eight cells, so the table fills one complete row
				// per car.
				for (int i = 0; i < AnimationPanel.cars.length; i++) {
					if (AnimationPanel.cars[i][8] == 1&&AnimationPanel.cars[i][2]==0){
					table1.addCell(String.valueOf(AnimationPanel.cars[i][8]));
					table1.addCell("C");
					table1.addCell("E");
					table1.addCell(String.valueOf(AnimationPanel.cars[i][9]));
					table1.addCell(String.valueOf(AnimationPanel.cars[i][6]/10.0f));
					table1.addCell(String.valueOf(AnimationPanel.cars[i][7]/10.0f));
					table1.addCell(String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f));
					table1.addCell(String.valueOf((float)(27360.0/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))));
					}
				}
				
				for (int i = 0; i < AnimationPanel.cars.length; i++) {
					if (AnimationPanel.cars[i][8] == 3&&AnimationPanel.cars[i][2]==1){
				table1.addCell(String.valueOf(AnimationPanel.cars[i][8]));
				table1.addCell("C");
				table1.addCell("D");
				table1.addCell(String.valueOf(AnimationPanel.cars[i][9]));
								table1.addCell(String.valueOf(AnimationPanel.cars[i][6]/10.0f));
									table1.addCell(String.valueOf(AnimationPanel.cars[i][7]/10.0f));
									table1.addCell(String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f));
									table1.addCell(String.valueOf((float)(12181.6296/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))));
								}
				}
				for (int i = 0; i < AnimationPanel.cars.length; i++) {
					if (AnimationPanel.cars[i][8] == 2&&AnimationPanel.cars[i][2]==0){
				table1.addCell(String.valueOf(AnimationPanel.cars[i][8]));
				table1.addCell("A");
				table1.addCell("B");
				table1.addCell(String.valueOf(AnimationPanel.cars[i][9]));
				table1.addCell(String.valueOf(AnimationPanel.cars[i][6]/10.0f));
				table1.addCell(String.valueOf(AnimationPanel.cars[i][7]/10.0f));
				table1.addCell(String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f));
				table1.addCell(String.valueOf((float)(27360.0/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))));
				}
				}
				for (int i = 0; i < AnimationPanel.cars.length; i++) {
					if (AnimationPanel.cars[i][8] == 4&&AnimationPanel.cars[i][2]==1){
				table1.addCell(String.valueOf(AnimationPanel.cars[i][8]));
				table1.addCell("A");
				table1.addCell("D");
				table1.addCell(String.valueOf(AnimationPanel.cars[i][9]));
								table1.addCell(String.valueOf(AnimationPanel.cars[i][6]/10.0f));
								table1.addCell(String.valueOf(AnimationPanel.cars[i][7]/10.0f));
								table1.addCell(String.valueOf((AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6])/10.0f));					
									table1.addCell(String.valueOf((float)(25742.4336/(AnimationPanel.cars[i][7]-AnimationPanel.cars[i][6]))));
									
								}
				}
				// Summary rows pair a six-column label with a two-column value, giving eight cells
				// per row.
				cell = new PdfPCell(
						new Phrase("Approach 1:"));
				cell.setColspan(8);

				table1.addCell(cell);
				cell = new PdfPCell(

				new Phrase("Average travel time taken for vehicle going straight :"));
				cell.setColspan(6);

				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(
								String.valueOf(AnimationPanel.Lane1Major)+" seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average speed for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane1MajorSpeed *3.6)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average Freeflow speed for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.pathCE)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average Delay for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.DelayCE)+" Seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average travel time taken for vehicle taking left :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane1Minor)+" seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average speed for vehicle taking left :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(
								String.valueOf(AnimationPanel.Lane1MinorSpeed *3.6)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average Freeflow speed for vehicle taking left :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.pathCD)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average Delay for vehicle taking left"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.DelayCD)+" Seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Approach 2:"));
				cell.setColspan(8);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average travel time taken for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane2Major)+" seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average speed for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane2MajorSpeed *3.6)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average Freeflow speed for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.pathAB)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase("Average Delay for vehicle going straight :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.DelayAB)+" Seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average travel time taken for vehicle taking right :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane2Minor)+" seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(
								"Average speed for vehicle taking right :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(AnimationPanel.Lane2MinorSpeed *3.6 +" Kmph")));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average Freeflow speed for vehicle taking right :"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.pathAD)+" Kmph"));
				cell.setColspan(2);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(		"Average Delay for vehicle taking left"));
				cell.setColspan(6);
				table1.addCell(cell);
				cell = new PdfPCell(
						new Phrase(String.valueOf(outputPanel.DelayAD)+" Seconds"));
				cell.setColspan(2);
				table1.addCell(cell);
			return table1;
	}
			// Builds the PDF user block from path1 to path4 and the static averages. Its rows come
			// from the latest Confirm, like the spreadsheet's.
			public PdfPTable createTable2() throws DocumentException {
			// Same eight-column, full-width layout as createTable1.
			PdfPTable table2 = new PdfPTable(8);
			table2.setWidthPercentage(100);
			table2.setWidths(new int[] { 1, 1, 1, 1, 1,	1, 1, 1 });
	
			PdfPCell cell = new PdfPCell(		new Phrase("User Computed Observations:"));
			cell.setColspan(8);
			cell.setRowspan(2);
			table2.addCell(cell);
			table2.addCell("Approach ");
			table2.addCell("Start");
			table2.addCell("End");
			table2.addCell("Vehicle No.");
			table2.addCell("Initial Time (Secs.)");
			table2.addCell("Final Time (Secs.)");
			table2.addCell("Travel Time (Secs.)");
			table2.addCell("Speed (Kmph)");
			
			// As in the spreadsheet, rows are read up to the count of trips Confirm made for each
			// path.
			for (int i = 0; i < Counter1; i++) {
			
						// Trip rows use the same order and speed formulas as the spreadsheet's
						// user block.
						if (path1[i][0] != 0) {
				table2.addCell("1");
				table2.addCell("C");
				table2.addCell("E");
				table2.addCell(String.valueOf((int)path1[i][0]));
				table2.addCell(String.valueOf(path1[i][1]));
				table2.addCell(String.valueOf(path1[i][2]));
				table2.addCell(String.valueOf(path1[i][3]));
				table2.addCell(String.valueOf((float)(2736.0/(path1[i][3]))));
			
						}
			
			}
			for (int i = 0; i < Counter3; i++) {
				
				if (path3[i][0] != 0) {
		table2.addCell("1");
		table2.addCell("C");
		table2.addCell("D");
		table2.addCell(String.valueOf((int)path3[i][0]));
		table2.addCell(String.valueOf(path3[i][1]));
		table2.addCell(String.valueOf(path3[i][2]));
		table2.addCell(String.valueOf(path3[i][3]));
		table2.addCell(String.valueOf((float)(1218.16296/(path3[i][3]))));
				} 
			}
			for (int i = 0; i < Counter2; i++) {
				
				if (path2[i][0] != 0) {
		table2.addCell("2");
		table2.addCell("A");
		table2.addCell("B");
		table2.addCell(String.valueOf((int)path2[i][0]));
		table2.addCell(String.valueOf(path2[i][1]));
		table2.addCell(String.valueOf(path2[i][2]));
		table2.addCell(String.valueOf(path2[i][3]));
		table2.addCell(String.valueOf((float)(2736.0/(path2[i][3]))));
		// This increments the listener's count2 field, which the next spreadsheet report sets back
		// to 2 before use.
		count2++;
	}
}
	for (int i = 0; i < Counter4; i++) {
	
	if (path4[i][0] != 0) {
		table2.addCell("2");
		table2.addCell("A");
		table2.addCell("D");
		table2.addCell(String.valueOf((int)path4[i][0]));
		table2.addCell(String.valueOf(path4[i][1]));
		table2.addCell(String.valueOf(path4[i][2]));
		table2.addCell(String.valueOf(path4[i][3]));
		table2.addCell(String.valueOf((float)(2574.24336/(path4[i][3]))));
	}}
			
			// Summary rows again pair a six-column label with a two-column value.
			cell = new PdfPCell(		new Phrase("Approach 1:"));
			cell.setColspan(8);
			table2.addCell(cell);
			cell = new PdfPCell(		new Phrase("Average travel time taken for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserCETravelTime)+" seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		"Average speed for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserCESpeed)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Average Freeflow speed for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.pathCE)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(		new Phrase(		"Average Delay for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.userDelayCE)+" Seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		"Average travel time taken for vehicle taking left :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserCDTravelTime)+ " seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		"Average speed for vehicle taking left :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserCDSpeed)+ " Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase( "Average Freeflow speed for vehicle taking left :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.pathCD)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
							new Phrase(		"Average Delay for vehicle taking left"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.userDelayCD)+" Seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Approach 2:"));
			cell.setColspan(8);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Average travel time taken for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserABTravelTime)+ " seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(
							"Average speed for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserABSpeed)+ " Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		 "Average Freeflow speed for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.pathAB)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Average Delay for vehicle going straight :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		String.valueOf(outputPanel.userDelayAB)+" Seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Average travel time taken for vehicle taking right :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserADTravelTime)+ " seconds"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase("Average speed for vehicle taking right :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(UserADSpeed)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase( "Average Freeflow speed for vehicle taking right :"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(String.valueOf(outputPanel.pathAD)+" Kmph"));
			cell.setColspan(2);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase(		"Average Delay for vehicle taking left"));
			cell.setColspan(6);
			table2.addCell(cell);
			cell = new PdfPCell(
					new Phrase( String.valueOf(outputPanel.userDelayAD)+" Seconds"));
			cell.setColspan(2);
			table2.addCell(cell);

			return table2;
		}
	});

	}

	/**
	 * Moves the selection to column 0 of the row after the given one, or keeps it on the last row
	 * when the given row is last. Example: with 4 rows, row 1 selects row 2 and row 3 selects row
	 * 3.
	 */
	public void highlightLastRow(int row) {
		int lastrow = tableModel.getRowCount();

		if (row == lastrow - 1) {
			table.setRowSelectionInterval(lastrow - 1, lastrow - 1);
		} else {
			table.setRowSelectionInterval(row + 1, row + 1);
		}
		table.setColumnSelectionInterval(0, 0);
	}

	/**
	 * Renders the hidden column and reacts when it gains focus, so moving past the last data
	 * column starts a new row.
	 */
	class InteractiveRenderer extends DefaultTableCellRenderer {
		protected int interactiveColumn;

		public InteractiveRenderer(int interactiveColumn) {
			this.interactiveColumn = interactiveColumn;
		}

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			Component c = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);

			// Side effect during painting: focus on the last row's hidden cell adds a blank row if
			// none exists, then selection jumps to the next row.
			if (column == interactiveColumn && hasFocus) {
				if ((tableModel.getRowCount() - 1) == row
						&& !tableModel.hasEmptyRow()) {
					tableModel.addEmptyRow();
				}

				highlightLastRow(row);
			}

			return c;
		}
	}

	/**
	 * Parses each edited cell into recordObj and moves the selection one column to the right.
	 */
	public class InteractiveTableModelListener implements TableModelListener {
		@Override
		public void tableChanged(TableModelEvent evt) {
			if (evt.getType() == TableModelEvent.UPDATE) {
				int column = evt.getColumn();
				int row = evt.getFirstRow();
				// Selects the next column so entry continues to the right after each edit.
				table.setColumnSelectionInterval(column + 1, column + 1);
				table.setRowSelectionInterval(row, row);

				// String.valueOf turns a null cell into the text "null", which fails the pattern
				// below.
				String text = String.valueOf((table.getValueAt(row, column)));

				// Accepts an optional sign, digits and an optional fraction: "12", "-3.5" and "+7"
				// pass, while ".5", "12." and "1e3" fail.
				if (text.matches("[-+]?\\d+(\\.\\d+)?")) {
					InteractiveForm.recordObj[row][column] = Float
							.valueOf((String) table.getValueAt(row, column));

				} else {
					// On rejected input recordObj keeps its previous number, 0 if the cell was
					// never valid, so Confirm ignores the new text.
					JOptionPane.showMessageDialog(animation,
							"Enter only numeric Values");
				}

			}
		}
	}
}
